// Stand-in for the webdp framework's rule firing context; only named by signatures here.
package hu.appello.webdp.model.rule;

public class RuleFiringContextImpl implements WebdpRule.RuleFiringContext {
}
