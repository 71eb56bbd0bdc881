// Stand-in for the webdp framework's record of a changed association; only named by signatures here.
package hu.appello.webdp.model.association;

public class AssociationModificationInfo {
}
