/*
 * Writes a payment run as formatted XML of the CBI 00.04.01 credit transfer request:
 * SepaCreditSchemaMapper turns the data into the request object, then JAXB marshals it onto the
 * caller's stream.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit;

import java.io.OutputStream;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import it.sepa.version401.credit.CBIBdyPaymentRequest000401;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

/**
 * Writes the Italian credit transfer request CBI 00.04.01 as XML.
 */
public class SepaCreditService000401 implements SepaService {

	public void write(SepaData data, OutputStream out) throws BusinessDomainException {
		CBIBdyPaymentRequest000401 request = new SepaCreditSchemaMapper().toSchema(data);
		try {
			// A new JAXBContext is built on each call, and the stream is left open.
			Marshaller marshaller = JAXBContext.newInstance(CBIBdyPaymentRequest000401.class).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.marshal(request, out);
		} catch (JAXBException e) {
			// JAXB errors are checked, so they leave as ExceptionMapper's application exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
