// Stand-in for the webdp framework's code-list service, holding its code bases in memory.
package hu.appello.webdp.api.codelist;

import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CodeListManager {
	private final Map<String, CodeBase> codeBases = new ConcurrentHashMap<String, CodeBase>();

	public void addCodeBase(CodeBase codeBase) {
		codeBases.put(codeBase.getId(), codeBase);
	}

	/**
	 * @throws IllegalArgumentException when there is no code base of that id
	 */
	public CodeBase getCodeBaseById(String id) {
		CodeBase codeBase = findCodeBaseById(id);
		if (codeBase == null) {
			throw new IllegalArgumentException("No code base " + id);
		}
		return codeBase;
	}

	public CodeBase findCodeBaseById(String id) {
		return id == null ? null : codeBases.get(id);
	}

	public CodeBase getCodeBaseByCode(String code, String moduleId) {
		return findCodeBaseById(moduleId + "/" + code);
	}

	public CodeElement getCodeElementByCodeBaseCodeAndCodeElementCode(String codeBaseCode, String codeElementCode, String moduleId) {
		CodeBase codeBase = getCodeBaseByCode(codeBaseCode, moduleId);
		if (codeBase != null) {
			for (CodeElement element : codeBase.getCodeElements()) {
				if (element.getReferenceName().equals(codeElementCode)) {
					return element;
				}
			}
		}
		return null;
	}
}
