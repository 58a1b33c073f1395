/**
 * Jakarta XML Binding classes of the CBI credit transfer request 00.04.01 (CBIPaymentRequest.00.04.01),
 * written by hand with the members that the schema mapper fills, in the schema's element order.
 */
@XmlSchema(namespace = "urn:CBI:xsd:CBIPaymentRequest.00.04.01", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
