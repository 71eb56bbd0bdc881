/*
 * Helpers for protocol documents. One checks that a single related BOE document exists and carries
 * a DUID or CS document number. One rewrites a contract agreement number with a template prefix.
 * One picks a contract name from a code list. The BOE check either throws a ValidationException
 * or, in termination mode, returns the message code instead; null means the check passed.
 */
package cz.talberia.colmanapi.util;

import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.InternalDocument;
import cz.talberia.colman.model.documents.PrintingTemplateDefinition;
import cz.talberia.colmanapi.documents.CSDocumentManager;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.model.validation.ValidationException;
import hu.appello.webdp.model.validation.ValidationResult;
import hu.appello.webdp.util.CollectionUtils;
import hu.appello.webdp.util.EJBHelper;
import hu.appello.webdp.util.StringUtils;

import java.util.Set;

public class CSDocumentUtils {
	
	public static String checkRelatedBOEDocument(InternalDocument internalDocument, boolean isCheckForTerminationDocument) {
		CSDocumentManager documentManager = EJBHelper.getInstance().getEjb(CSDocumentManager.class);
		Set<Document> boes = documentManager.getAllowedBOEDocumentsForProtocolDocument(internalDocument);
		// kontrola existence navazneho BOE
		if (CollectionUtils.isEmpty(boes)) {
			if (isCheckForTerminationDocument) {
				return "cscollateral/EMSG489";	
			}
			throw new ValidationException(new ValidationResult("cscollateral/EMSG489"));
		}
		// kontrola nejednoznacne BOE pro navazani
		if (boes.size() > 1) {
			// With several candidate BOEs, termination mode passes if any one has a DUID or CS
			// document number and otherwise returns EMSG488, while the other mode always throws
			// EMSG487.
			if (isCheckForTerminationDocument) {
				for (Document boe : boes) {
					if (hasDuid(boe)) {
						return null;
					}	
				}
				return "cscollateral/EMSG488";
			}
			throw new ValidationException(new ValidationResult("cscollateral/EMSG487"));
		}
		//kontrola, zda pro odeslani do COLMAN je vylomeno DUID
		if (!hasDuid(boes.iterator().next())) {
			if (isCheckForTerminationDocument) {
				return "cscollateral/EMSG488";	
			}
			throw new ValidationException(new ValidationResult("cscollateral/EMSG488"));
		}
		return null;
	}

	/**
	 * flag after sending document to colman
	 */
	private static boolean hasDuid(Document document) {
		return document.getDuid() != null || document.getCsDocumentNumber() != null;
	}
	
	public static String convertContractAgreementNumber(String agreementNumber, PrintingTemplateDefinition printingTemplateDefinition) {
		if (StringUtils.isEmpty(agreementNumber)) {
			return agreementNumber;
		}

		if (printingTemplateDefinition == null) {
			return agreementNumber;
		}

		String prefix = printingTemplateDefinition.getPrnCurrentContractAgreementNumberPrefix();
		if (StringUtils.isEmpty(prefix)) {
			return agreementNumber;
		}

		// Separators are tried in this order and the first one present wins; split takes a regex,
		// but none of these characters is special there. With prefix "P", "ABC/12/3" gives
		// "P/12/3" and "ABC-12" gives "P-12".
		String[] separators = new String[] { "/", "-", "_", " " };
		for (String separator : separators) {
			String[] splitNumber = agreementNumber.split(separator, 2);
			// Splitting at most once keeps the rest intact, and a trailing separator still yields
			// two parts, so "ABC/" becomes "P/".
			if (splitNumber.length >= 2) {
				return prefix + separator + splitNumber[1];
			}
		}

		return agreementNumber;
	}
	
	public static String getFirstContractName(String clientCategory, String globalRiskSegment) {
		if (StringUtils.isEmpty(clientCategory) || StringUtils.isEmpty(globalRiskSegment)) {
			return null;
		}

		CodeListManager codeListManager = EJBHelper.getInstance().getEjb(CodeListManager.class);
		CodeBase codeBase = codeListManager.getCodeBaseByCode("CBCOL_ContractName", "cscollateral");
		CodeElement contractNameCodeElement = null;
		for (CodeElement codeElement : codeBase.getCodeElements()) {
			if (StringUtils.isEmpty(codeElement.getDescription())) {
				continue;
			}
			if (!codeElement.getDescription().contains(clientCategory) || !codeElement.getDescription().contains(globalRiskSegment)) {
				continue;
			}
			// Keeps the matching element with the lowest sort order; on a tie the first one met
			// stays.
			if (contractNameCodeElement != null && contractNameCodeElement.getSortOrder() <= codeElement.getSortOrder()) {
				continue;
			}
			contractNameCodeElement = codeElement;
		}
		
		if (contractNameCodeElement == null) {
			return null;
		}
		
		UniversalLanguageManager universalLanguageManager = EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
		// Returns the Czech display name of the chosen element.
		return universalLanguageManager.getValue(contractNameCodeElement.getDisplayNameUniv(), "cz");
	}
}
