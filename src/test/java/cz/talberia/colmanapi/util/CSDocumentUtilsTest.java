/*
 * Checks CSDocumentUtils. checkRelatedBOEDocument inspects the bill-of-exchange documents that
 * CSDocumentManager allows for a protocol document; it returns a message id, or throws a
 * ValidationException with it when its flag is false. convertContractAgreementNumber swaps the
 * leading part of an agreement number for the template prefix. getFirstContractName picks a
 * contract name from a code list.
 */
package cz.talberia.colmanapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.documents.InternalDocument;
import cz.talberia.colman.model.documents.PrintingTemplateDefinition;
import cz.talberia.colmanapi.documents.CSDocumentManager;

import hu.appello.webdp.api.codelist.CodeListManager;
import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.model.CodeBase;
import hu.appello.webdp.model.CodeElement;
import hu.appello.webdp.model.validation.ValidationException;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class CSDocumentUtilsTest {
	private final InternalDocument protocol = new InternalDocument();

	private static Document boe(String duid, String csDocumentNumber) {
		Document document = new Document();
		document.setDuid(duid);
		document.setCsDocumentNumber(csDocumentNumber);
		return document;
	}

	/**
	 * Registers a fresh mock each time, replacing the earlier one, so each step of a test sees
	 * only the documents given here.
	 */
	private void allowedBoes(Document... boes) {
		CSDocumentManager documentManager = mock(CSDocumentManager.class);
		when(documentManager.getAllowedBOEDocumentsForProtocolDocument(protocol)).thenReturn(new HashSet<Document>(Arrays.asList(boes)));
		EJBHelper.getInstance().registerEjb(CSDocumentManager.class, documentManager);
	}

	/**
	 * Runs the check with false, which throws instead of returning, and gives back the message id
	 * of the thrown result.
	 */
	private String thrownCode() {
		return assertThrows(ValidationException.class, () -> CSDocumentUtils.checkRelatedBOEDocument(protocol, false)).getValidationResult().getMessageId();
	}

	@Test
	void checksTheRelatedBillOfExchange() {
		allowedBoes(boe(null, "CS-1"));
		// One document with a CS document number passes in both modes; with no documents at all,
		// EMSG489 is returned or thrown.
		assertNull(CSDocumentUtils.checkRelatedBOEDocument(protocol, true));
		assertNull(CSDocumentUtils.checkRelatedBOEDocument(protocol, false));

		allowedBoes();
		assertEquals("cscollateral/EMSG489", CSDocumentUtils.checkRelatedBOEDocument(protocol, true));
		assertEquals("cscollateral/EMSG489", thrownCode());

		allowedBoes(boe(null, null), boe("D-1", null));
		// The flag changes this outcome: when the only document with any id has just a duid, true
		// returns null while false throws EMSG487.
		assertNull(CSDocumentUtils.checkRelatedBOEDocument(protocol, true));
		assertEquals("cscollateral/EMSG487", thrownCode());

		allowedBoes(boe(null, null), boe(null, null));
		// Documents carrying neither a duid nor a CS number give EMSG488, whether there are one or
		// two of them.
		assertEquals("cscollateral/EMSG488", CSDocumentUtils.checkRelatedBOEDocument(protocol, true));

		allowedBoes(boe(null, null));
		assertEquals("cscollateral/EMSG488", CSDocumentUtils.checkRelatedBOEDocument(protocol, true));
		assertEquals("cscollateral/EMSG488", thrownCode());
	}

	@Test
	void convertsAgreementNumbersToTheTemplatePrefix() {
		PrintingTemplateDefinition definition = new PrintingTemplateDefinition();
		definition.setPrnCurrentContractAgreementNumberPrefix("XY");
		// The part before the / or _ is replaced, so "AB-12/3" becomes "XY/3". Without such a
		// separator, or without a template or a prefix, the number comes back unchanged.
		assertEquals("XY/3", CSDocumentUtils.convertContractAgreementNumber("AB-12/3", definition));
		assertEquals("XY_4 5", CSDocumentUtils.convertContractAgreementNumber("AB_4 5", definition));
		assertEquals("AB12", CSDocumentUtils.convertContractAgreementNumber("AB12", definition));
		assertEquals("AB/1", CSDocumentUtils.convertContractAgreementNumber("AB/1", null));
		assertEquals("AB/1", CSDocumentUtils.convertContractAgreementNumber("AB/1", new PrintingTemplateDefinition()));
	}

	@Test
	void firstContractNameHasTheLowestSortOrder() {
		CodeListManager codeListManager = new CodeListManager();
		codeListManager.addCodeBase(new CodeBase("cscollateral", "CBCOL_ContractName",
				new CodeElement("C3", "u/contract3", "CORPORATE;LARGE", 3, true),
				new CodeElement("C1", "u/contract1", "CORPORATE;LARGE", 1, true),
				new CodeElement("C2", "u/contract2", "RETAIL;LARGE", 0, true),
				new CodeElement("C0", "u/contract0", null, 0, true)));
		EJBHelper.getInstance().registerEjb(CodeListManager.class, codeListManager);
		EJBHelper.getInstance().getEjb(UniversalLanguageManager.class).putValue("u/contract1", "cz", "Zastavni smlouva");
		// C1 and C3 both list CORPORATE and LARGE, and C1 has the lower sort order 1, so its Czech
		// text is returned. C2 has order 0 but is RETAIL, and C0 has no description.
		assertEquals("Zastavni smlouva", CSDocumentUtils.getFirstContractName("CORPORATE", "LARGE"));
		assertNull(CSDocumentUtils.getFirstContractName("MSE", "LARGE"));
		assertNull(CSDocumentUtils.getFirstContractName("", "LARGE"));
	}
}
