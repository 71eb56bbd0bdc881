// Stand-in for the webdp framework's role within a module; only named by signatures here.
package hu.appello.webdp.model.authorization;

public class ModuleRole {
}
