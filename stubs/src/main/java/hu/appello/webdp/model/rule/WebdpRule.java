// Stand-in for the webdp framework's business rule; only named by signatures here.
package hu.appello.webdp.model.rule;

public interface WebdpRule {

	/** Context a rule fires in. */
	interface RuleFiringContext {
	}
}
