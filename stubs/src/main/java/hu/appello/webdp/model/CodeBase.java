// Stand-in for the webdp framework's code base (code list); its id is "module/code".
package hu.appello.webdp.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CodeBase {
	private final String moduleId;
	private final String code;
	private final List<CodeElement> codeElements;

	public CodeBase(String moduleId, String code, CodeElement... codeElements) {
		this.moduleId = moduleId;
		this.code = code;
		this.codeElements = new ArrayList<CodeElement>(Arrays.asList(codeElements));
	}

	public String getId() {
		return moduleId + "/" + code;
	}

	public List<CodeElement> getCodeElements() {
		return codeElements;
	}

	/**
	 * @return the elements by sort order, those without one last
	 */
	public List<CodeElement> getOrderedCodeElements() {
		List<CodeElement> ordered = new ArrayList<CodeElement>(codeElements);
		ordered.sort(Comparator.comparing(CodeElement::getSortOrder, Comparator.nullsLast(Comparator.naturalOrder())));
		return ordered;
	}
}
