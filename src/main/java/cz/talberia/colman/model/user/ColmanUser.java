/*
 * Declares a class in the user model package with no fields or methods.
 */
package cz.talberia.colman.model.user;

public class ColmanUser {
}
