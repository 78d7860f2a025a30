/*
 * Turns XML report strings into plain Java values. Each public static method parses its trama
 * argument from scratch into a DOM, using the factory from mp_newBuilderFactory. It then does one
 * of three things: evaluates an XPath to a string; copies the text of named child elements of
 * every element with a given tag into a HashMap; or copies a fixed set of attributes of every such
 * element into a HashMap. The methods share no state, so they can be called in any order and every
 * call parses the string again. Parse and configuration failures are printed and swallowed, so
 * callers get an empty string or list instead of an exception; only XPathExpressionException is
 * declared.
 */
package com.ixrobex.sentinel.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Every method apart from the constructors is static, so the parsing helpers are used without
 * creating an instance; the constructors only set gc_trmxml.
 */
public class lecturaXml2 {

	/**
	 * Holds the string handed to the one-argument constructor, or an empty string after the
	 * no-argument one; the static methods take their XML as a parameter and cannot see this
	 * instance field.
	 */
	private String gc_trmxml;

	
	public lecturaXml2() {
		super();

		// Starts the field as an empty string rather than leaving it null.
		this.gc_trmxml="";
	}

	
	public lecturaXml2(String pc_trmxml) {
		super();
		
		// Stores the argument as is, so passing null leaves gc_trmxml null.
		this.gc_trmxml=pc_trmxml;
	}

	/**
	 * Fabrica de parsers que no resuelve entidades ni DTD externos
	 * @return fabrica de DocumentBuilder
	 */
	private static DocumentBuilderFactory mp_newBuilderFactory() {
		// A fresh factory is built on every call, so no factory instance is shared between parses
		// or threads, and each parse gets the settings applied below.
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		// All three features sit in one try block: if the parser implementation rejects one, the
		// exception is printed, the features after it keep their defaults, and the factory is
		// still returned and used.
		try {
			// With external general entities off, an entity declared with a SYSTEM or PUBLIC
			// identifier is not fetched when the document is parsed.
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Does the same for parameter entities, which are the ones referenced inside a DTD.
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name belongs to Xerces-based parsers, such as the one bundled with the
			// JDK; it stops a DOCTYPE's external DTD from being loaded when validation is off.
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// Set outside the try, so XInclude processing stays off even when one of the setFeature
		// calls above failed.
		builderFactory.setXIncludeAware(false);
		return builderFactory;
	}

	/**
	 * Recupera un atributo segun el elemento que lo contiene
	 * @param trama
	 * @param elemento
	 * @param atributo
	 * @return valor del atributo
	 * @throws XPathExpressionException 
	 */
	public static String mp_getValue(String trama, String elemento, String atributo) throws XPathExpressionException {		
		// Stays an empty string if anything before the evaluate fails; a string XPath evaluation
		// that matches nothing also gives an empty string, so both outcomes look the same to the
		// caller.
		String result="";
        try {  			
				StringBuilder xmlStringBuilder = new StringBuilder();
				// When trama is null, StringBuilder.append adds the four characters null, which
				// then fails to parse and ends in the SAXException branch with an empty result.
				xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
				// The text is encoded to UTF-8 bytes, so the parser decodes it from bytes using
				// the XML declaration's encoding or, with no declaration, its UTF-8 default.
				ByteArrayInputStream input = new ByteArrayInputStream(
								xmlStringBuilder.toString().getBytes("UTF-8"));
				DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
				DocumentBuilder  builder = builderFactory.newDocumentBuilder();
				// Builds the whole document in memory; malformed XML throws SAXException, which is
				// caught below.
				Document xmlDocument = builder.parse(input);
				// A new XPath object per call; XPath instances are not required to be thread-safe,
				// so creating one here keeps concurrent calls apart.
				XPath xPath =  XPathFactory.newInstance().newXPath();
				// The attribute step is joined to elemento with no separator, so elemento has to
				// end in a slash: elemento "/informe/cliente/" and atributo "id" give
				// "/informe/cliente/@id", while an empty elemento gives "@id", which is relative
				// to the document node and matches nothing.
				String expression =  elemento+"@"+atributo;
				// Evaluating with no return type converts the node-set to a string, which is the
				// value of the first matching attribute in document order; an invalid expression
				// throws XPathExpressionException, which is not caught and leaves the method.
				result = xPath.compile(expression).evaluate(xmlDocument);								
			
				
			
		} catch (FileNotFoundException e) {
			// Every catch branch only prints the stack trace, so the method still returns normally
			// with whatever result holds at that point.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// Either the evaluated attribute value or the empty string it started with.
		return result;
	}
	

	
	/**
	 * Lista detalle RCC como objetos
	 * @param trama
	 * @return lista detalle RCC
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleRCC(String trama) throws XPathExpressionException {		
		     // Raw List<HashMap> type; each entry is a HashMap<String, String> from one child
		     // element name to its text.
		     List<HashMap> listRCC = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        // A null trama becomes the text null here and fails to parse, leaving
					        // the list empty.
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the full string into a DOM; a SAXException skips the loop
					        // entirely, so the list is returned empty.
					        Document xmlDocument = builder.parse(input);
					        // Collects every RCC element at any depth, in document order,
					        // including RCC elements nested inside another RCC; the name match is
					        // exact and case-sensitive, and since the factory is not
					        // namespace-aware a prefixed name such as x:RCC does not match.
					        NodeList nodeList = xmlDocument.getElementsByTagName("RCC");
					        // Shared across iterations, but reassigned for every child before any
					        // put reads it, so no value carries over from a previous child.
					        String respuesta="";								        
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// getElementsByTagName returns only element nodes, so this check
								// always passes and each match adds exactly one map; that keeps
								// the list size equal to i, which the add(i, ...) below depends
								// on.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Only direct children are read; deeper elements are reached
									// solely through a child's first-child text.
									NodeList nodeListChild = nNode.getChildNodes();
									// A new map per RCC element, so a field present in one RCC
									// never shows up in the next one's map.
									HashMap<String, String> detalleRCC = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										// Takes only the first child's text: <SALDO>100</SALDO>
										// gives 100, an empty <SALDO/> gives an empty string, and
										// whitespace text nodes between elements have no children,
										// so they also give an empty string. If the first child is
										// itself an element, its whole nested text is taken.
										respuesta = nNodeChild.hasChildNodes() ? nNodeChild.getFirstChild().getTextContent() : "";
										// Node names are compared exactly, so only these ten
										// upper-case names are stored and whitespace text nodes,
										// named #text, are skipped. A field missing from the XML
										// leaves its key out of the map, so get returns null for
										// it; a name repeated under one RCC keeps the later value
										// because put overwrites.
										if (nNodeChild.getNodeName().compareTo("FECREP")==0) {
											detalleRCC.put("FECREP", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("CODPUC")==0) {
											detalleRCC.put("CODPUC", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("FECACT")==0) {
											detalleRCC.put("FECACT", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("SALDO")==0) {
											detalleRCC.put("SALDO", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CALIFI")==0) {
											detalleRCC.put("CALIFI", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CODICI")==0) {
											detalleRCC.put("CODICI", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("NOMENT")==0) {
											detalleRCC.put("NOMENT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CODENT")==0) {
											detalleRCC.put("CODENT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("INDLEC")==0) {
											detalleRCC.put("INDLEC", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("TIPOBL")==0) {
											detalleRCC.put("TIPOBL", respuesta);
										}																								
									}
									// Inserting at index i appends, because the list holds exactly
									// i maps at this point.
									listRCC.add(i, detalleRCC);
								}
							}	
								
			
		} catch (FileNotFoundException e) {
			// Each catch branch prints and falls through, so a parse or configuration failure
			// returns the empty list.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// Empty when the trama cannot be parsed or contains no RCC element; otherwise one map per
		// RCC in document order.
		return listRCC;
	}

	
	/**
	 * Lista detalle Tarjeta Credito como objetos
	 * @param trama
	 * @return lista detalle Tarjeta Credito
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleTarjetaCredito(String trama) throws XPathExpressionException {		
		     // Same structure as mp_getDetalleRCC, reading TARJETASCREDITO elements and thirteen
		     // fixed child names.
		     List<HashMap> listTarCred = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A SAXException here means no map is added and an empty list is
					        // returned.
					        Document xmlDocument = builder.parse(input);
					        // Matches the exact, case-sensitive tag TARJETASCREDITO anywhere in
					        // the tree, so nested occurrences are listed too, each in document
					        // order.
					        NodeList nodeList = xmlDocument.getElementsByTagName("TARJETASCREDITO");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always true for nodes from getElementsByTagName, which keeps i
								// equal to the list size for the add below.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									NodeList nodeListChild = nNode.getChildNodes();
									// One map per card element; keys appear only for the listed
									// children actually present.
									HashMap<String, String> detalleTarCred = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										// First-child text only; for a child with no content, or a
										// whitespace text node, this is the empty string.
										respuesta = nNodeChild.hasChildNodes() ? nNodeChild.getFirstChild().getTextContent() : "";
										// Thirteen exact names are checked one after another; at
										// most one can match a given child, and any other child,
										// including #text nodes, adds nothing.
										if (nNodeChild.getNodeName().compareTo("CODSUS")==0) {
											detalleTarCred.put("CODSUS", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("ULTACT")==0) {
											detalleTarCred.put("ULTACT", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("NUMOBL")==0) {
											detalleTarCred.put("NUMOBL", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("ENTIDA")==0) {
											detalleTarCred.put("ENTIDA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("ESTADO")==0) {
											detalleTarCred.put("ESTADO", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECAPE")==0) {
											detalleTarCred.put("FECAPE", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECVEN")==0) {
											detalleTarCred.put("FECVEN", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("COMPOR")==0) {
											detalleTarCred.put("COMPOR", respuesta);
										}
										// FORPAGO has seven letters unlike its six-letter
										// neighbours, and it must match the XML name exactly to be
										// stored.
										if (nNodeChild.getNodeName().compareTo("FORPAGO")==0) {
											detalleTarCred.put("FORPAGO", respuesta);
										}										
										if (nNodeChild.getNodeName().compareTo("EDAMOR")==0) {
											detalleTarCred.put("EDAMOR", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("INDBAS")==0) {
											detalleTarCred.put("INDBAS", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CUPO")==0) {
											detalleTarCred.put("CUPO", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("SALACT")==0) {
											detalleTarCred.put("SALACT", respuesta);
										}																	
									}
									// Appends at position i, which equals the current list size.
									listTarCred.add(i, detalleTarCred);
								}
							}
		} catch (FileNotFoundException e) {
			// Parse failures print and fall through to return the list built so far, which is
			// empty since parsing precedes the loop.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per TARJETASCREDITO element, or an empty list.
		return listTarCred;
	}

	
	/**
	 * Lista detalle Cuenta Cartera como objetos
	 * @param trama
	 * @return lista detalle Cuenta Cartera
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleCuentaCartera(String trama) throws XPathExpressionException {		
		     // Same pattern as the card reader, over CUENTACARTERA elements with fifteen fixed
		     // child names.
		     List<HashMap> listCuentaCartera = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // The document is parsed once per call; nothing is cached between
					        // calls.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive match on CUENTACARTERA at any depth in the
					        // document.
					        NodeList nodeList = xmlDocument.getElementsByTagName("CUENTACARTERA");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element here, so exactly one map is added per match.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									NodeList nodeListChild = nNode.getChildNodes();
									// Fresh per element; a CUENTACARTERA missing, say, GARANT
									// simply has no GARANT key.
									HashMap<String, String> detalleCuentaCartera = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										// Reads the first child's text; an element child that
										// wraps further markup yields all of that markup's text.
										respuesta = nNodeChild.hasChildNodes() ? nNodeChild.getFirstChild().getTextContent() : "";
										// Fifteen exact names are tested in turn; children with
										// other names are dropped, and a repeated name keeps its
										// last value.
										if (nNodeChild.getNodeName().compareTo("CODSUS")==0) {
											detalleCuentaCartera.put("CODSUS", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("ULTACT")==0) {
											detalleCuentaCartera.put("ULTACT", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("NUMOBL")==0) {
											detalleCuentaCartera.put("NUMOBL", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("SALACT")==0) {
											detalleCuentaCartera.put("SALACT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("MAXMOR")==0) {
											detalleCuentaCartera.put("MAXMOR", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("ENTIDA")==0) {
											detalleCuentaCartera.put("ENTIDA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("ESTADO")==0) {
											detalleCuentaCartera.put("ESTADO", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("COMPOR")==0) {
											detalleCuentaCartera.put("COMPOR", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FORPAGO")==0) {
											detalleCuentaCartera.put("FORPAGO", respuesta);
										}										
										if (nNodeChild.getNodeName().compareTo("EDAMOR")==0) {
											detalleCuentaCartera.put("EDAMOR", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("INDBAS")==0) {
											detalleCuentaCartera.put("INDBAS", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("GARANT")==0) {
											detalleCuentaCartera.put("GARANT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("TIPCTA")==0) {
											detalleCuentaCartera.put("TIPCTA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECAPE")==0) {
											detalleCuentaCartera.put("FECAPE", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECVEN")==0) {
											detalleCuentaCartera.put("FECVEN", respuesta);
										}																																																							
									}
									// Index i equals the list size, so this appends in document
									// order.
									listCuentaCartera.add(i, detalleCuentaCartera);
								}
							}
		} catch (FileNotFoundException e) {
			// Failures are only printed; the caller sees an empty list.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per CUENTACARTERA element found, or empty.
		return listCuentaCartera;
	}

	
	/**
	 * Lista detalle Huella como objetos
	 * @param trama
	 * @return lista detalle Huella
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleHuella(String trama) throws XPathExpressionException {		
		     // Same pattern, over HUELLACONSULTA elements with six fixed child names.
		     List<HashMap> listHuella = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the full trama; on a parse error the list stays empty.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive tag match across the whole tree.
					        NodeList nodeList = xmlDocument.getElementsByTagName("HUELLACONSULTA");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Element nodes only, so each match contributes one map.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									NodeList nodeListChild = nNode.getChildNodes();
									// New map per HUELLACONSULTA so fields stay with their own
									// element.
									HashMap<String, String> detalleHuella = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										// Empty children and whitespace text nodes give the empty
										// string; otherwise the first child's text.
										respuesta = nNodeChild.hasChildNodes() ? nNodeChild.getFirstChild().getTextContent() : "";
										// Only these six exact names are stored; any other child
										// is ignored.
										if (nNodeChild.getNodeName().compareTo("CIUDAD")==0) {
											detalleHuella.put("CIUDAD", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("ENTIDA")==0) {
											detalleHuella.put("ENTIDA", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("FECHA")==0) {
											detalleHuella.put("FECHA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("OFICIN")==0) {
											detalleHuella.put("OFICIN", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("RAZON")==0) {
											detalleHuella.put("RAZON", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("TIPCTA")==0) {
											detalleHuella.put("TIPCTA", respuesta);
										}
										
									}
									// Appends, because the list already holds i maps.
									listHuella.add(i, detalleHuella);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed; the method returns normally.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per HUELLACONSULTA element, or empty.
		return listHuella;
	}

	
	
	/**
	 * Lista detalle Cuenta Corriente Cerrada como objetos
	 * @param trama
	 * @return lista detalle Cuenta Corriente Cerrada
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleCuentaCorrienteCerrada(String trama) throws XPathExpressionException {		
		     // Same pattern, over CUENTACORRIENTECERRADA elements with thirteen fixed child names.
		     List<HashMap> listCtaCorrCerrada = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse failure leaves this list empty.
					        Document xmlDocument = builder.parse(input);
					        // Matches the exact tag CUENTACORRIENTECERRADA anywhere in the
					        // document, case-sensitively.
					        NodeList nodeList = xmlDocument.getElementsByTagName("CUENTACORRIENTECERRADA");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element, keeping one map per match and i equal to the
								// list size.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									NodeList nodeListChild = nNode.getChildNodes();
									// Fresh map per closed-account element.
									HashMap<String, String> detalleCtaCorrCerrada = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										// First-child text, or an empty string for a child with no
										// children.
										respuesta = nNodeChild.hasChildNodes() ? nNodeChild.getFirstChild().getTextContent() : "";
										// Thirteen exact names are checked; other children,
										// including whitespace #text nodes, add nothing, and
										// absent fields leave no key.
										if (nNodeChild.getNodeName().compareTo("NUMOBL")==0) {
											detalleCtaCorrCerrada.put("NUMOBL", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("TIPCTA")==0) {
											detalleCtaCorrCerrada.put("TIPCTA", respuesta);
										}	
										if (nNodeChild.getNodeName().compareTo("FECREP")==0) {
											detalleCtaCorrCerrada.put("FECREP", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CODENT")==0) {
											detalleCtaCorrCerrada.put("CODENT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("NOMENT")==0) {
											detalleCtaCorrCerrada.put("NOMENT", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("MONEDA")==0) {
											detalleCtaCorrCerrada.put("MONEDA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("CAUSA")==0) {
											detalleCtaCorrCerrada.put("CAUSA", respuesta);
										}										
										if (nNodeChild.getNodeName().compareTo("FECINI")==0) {
											detalleCtaCorrCerrada.put("FECINI", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("TIPPLA")==0) {
											detalleCtaCorrCerrada.put("TIPPLA", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECFIN")==0) {
											detalleCtaCorrCerrada.put("FECFIN", respuesta);
										}										
										if (nNodeChild.getNodeName().compareTo("FECPUB")==0) {
											detalleCtaCorrCerrada.put("FECPUB", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("NUMPUB")==0) {
											detalleCtaCorrCerrada.put("NUMPUB", respuesta);
										}
										if (nNodeChild.getNodeName().compareTo("FECREC")==0) {
											detalleCtaCorrCerrada.put("FECREC", respuesta);
										}
																																													
									}
									// Appends at the current end of the list.
									listCtaCorrCerrada.add(i, detalleCtaCorrCerrada);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed only; control falls through to the return.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per CUENTACORRIENTECERRADA element, or empty.
		return listCtaCorrCerrada;
	}


	
	/**
	 * Lista el detalle de los elementos con la etiqueta indicada,
	 * cada hijo se guarda con su nombre de nodo como clave
	 * @param trama
	 * @param tag
	 * @return lista detalle de la etiqueta
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleXML(String trama, String tag) throws XPathExpressionException {		
		     // Unlike the fixed-field readers, every direct child of a matched element becomes a
		     // key, whatever its name.
		     List<HashMap> listDetalle = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses once; a failure here skips the loop.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive match on tag; per DOM getElementsByTagName,
					        // the special name * matches every element in the document.
					        NodeList nodeList = xmlDocument.getElementsByTagName(tag);
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always true for these nodes, so i stays equal to the list size.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									NodeList nodeListChild = nNode.getChildNodes();
									// One map per matched element, holding all of its direct
									// children.
									HashMap<String, String> detalle = new HashMap<String, String>();									
									for ( int j = 0; j < nodeListChild.getLength(); j++) {
										Node nNodeChild = nodeListChild.item(j);
										
										// A child with no first child, such as a whitespace text
										// node, a comment or an empty element, makes getFirstChild
										// return null, so getTextContent throws a
										// NullPointerException.
										try{
											respuesta = nNodeChild.getFirstChild().getTextContent();
										}catch (Exception e) {
											// That exception becomes a single space, so <A/> maps
											// A to a space rather than the empty string the
											// fixed-field readers use.
											respuesta=" ";
										}
										
										// Keys are the parsed node names, so indented XML also
										// adds a #text key holding a space, and comments add
										// #comment; repeated child names overwrite, so
										// <a>1</a><a>2</a> leaves a mapped to 2.
										detalle.put(nNodeChild.getNodeName(), respuesta);
									}
									// Appends, since i equals the current size.
									listDetalle.add(i, detalle);
								}
							}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// One map per matched element in document order, or whatever was built before a failure.
		return listDetalle;
	}
	
	
	/**
	 * Lista detalle Informacion CCL como objetos
	 * @param trama  
	 * @return lista detalle Informacion CCL
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleInformacionCCL(String trama) throws XPathExpressionException {		
		     // Unlike the readers above, this one and the ones after it copy attributes of each
		     // matched element, not its children's text.
		     List<HashMap> listInformacionCCL = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the trama; a parse error leaves the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Lower camel case tag, matched exactly and case-sensitively anywhere
					        // in the tree.
					        NodeList nodeList = xmlDocument.getElementsByTagName("informacionCCL");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// One map per informacionCCL element, always holding the same
									// nineteen keys.
									HashMap<String, String> detalleInformacionCCL = new HashMap<String, String>();
									// The cast holds because getElementsByTagName yields only
									// Element nodes.
									Element eElement = (Element) nNode;
									
									// getAttribute returns an empty string when the attribute is
									// absent, so every key is present and missing values read as
									// empty strings, never null.
									respuesta = eElement.getAttribute("fechaActualizacionDC");
									detalleInformacionCCL.put("fechaActualizacionDC" , respuesta);
									
									respuesta = eElement.getAttribute("numeroSecuencia");
									detalleInformacionCCL.put("numeroSecuencia" , respuesta);
																									
									respuesta = eElement.getAttribute("proceso");
									detalleInformacionCCL.put("proceso" , respuesta);
									
									respuesta = eElement.getAttribute("nombreTipoRegistro");
									detalleInformacionCCL.put("nombreTipoRegistro" , respuesta);
									
									respuesta = eElement.getAttribute("tipoRegistro");
									detalleInformacionCCL.put("tipoRegistro" , respuesta);
									
									respuesta = eElement.getAttribute("fechaModificacion");
									detalleInformacionCCL.put("fechaModificacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaVencimiento");
									detalleInformacionCCL.put("fechaVencimiento" , respuesta);
									
									respuesta = eElement.getAttribute("notario");
									detalleInformacionCCL.put("notario" , respuesta);
									
									respuesta = eElement.getAttribute("fechaProtesto");
									detalleInformacionCCL.put("fechaProtesto" , respuesta);
									
									respuesta = eElement.getAttribute("emisorDocumento");
									detalleInformacionCCL.put("emisorDocumento" , respuesta);

									// Copied as the attribute string, for example monto="1500.50"
									// gives 1500.50; no number parsing or currency handling
									// happens here.
									respuesta = eElement.getAttribute("monto");
									detalleInformacionCCL.put("monto" , respuesta);
									
									respuesta = eElement.getAttribute("descripcionMoneda");
									detalleInformacionCCL.put("descripcionMoneda" , respuesta);
									
									respuesta = eElement.getAttribute("moneda");
									detalleInformacionCCL.put("moneda" , respuesta);
							
									respuesta = eElement.getAttribute("nombreTipoDocumento");
									detalleInformacionCCL.put("nombreTipoDocumento" , respuesta);
									
									respuesta = eElement.getAttribute("tipoDocumento");
									detalleInformacionCCL.put("tipoDocumento" , respuesta);
									
									respuesta = eElement.getAttribute("numeroBoletin");
									detalleInformacionCCL.put("numeroBoletin" , respuesta);
									
									respuesta = eElement.getAttribute("fechaRegularizacion");
									detalleInformacionCCL.put("fechaRegularizacion" , respuesta);
									
									respuesta = eElement.getAttribute("nombreNotario");
									detalleInformacionCCL.put("nombreNotario" , respuesta);
									
									respuesta = eElement.getAttribute("numeroTituloValor");
									detalleInformacionCCL.put("numeroTituloValor" , respuesta);
									
									// Appends at index i, the current list size, so order matches
									// the document.
									listInformacionCCL.add(i, detalleInformacionCCL);
								}
							}
		} catch (FileNotFoundException e) {
			// Failures are printed and the method still returns normally.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per informacionCCL element, or an empty list.
		return listInformacionCCL;
	}
	
	
	/**
	 * Lista detalle de Protestos como Girador objetos
	 * @param trama  
	 * @return lista detalle Protestos como Girador
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleProtestosGirador(String trama) throws XPathExpressionException {		
		     // Same attribute-copy pattern over protestosGirador elements, with the same nineteen
		     // keys as mp_getDetalleInformacionCCL, so maps from both readers can be read with the
		     // same key names.
		     List<HashMap> listProtestosGirador = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the full document; parse errors leave the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Exact tag protestosGirador, at any depth, in document order.
					        NodeList nodeList = xmlDocument.getElementsByTagName("protestosGirador");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// A new map per element, filled with all nineteen keys.
									HashMap<String, String> detalleProtestosGirador = new HashMap<String, String>();
									// Safe cast: only element nodes come from
									// getElementsByTagName.
									Element eElement = (Element) nNode;
									
									// Absent attributes are stored as empty strings because
									// getAttribute returns an empty string for them.
									respuesta = eElement.getAttribute("fechaActualizacionDC");
									detalleProtestosGirador.put("fechaActualizacionDC" , respuesta);
									
									respuesta = eElement.getAttribute("numeroSecuencia");
									detalleProtestosGirador.put("numeroSecuencia" , respuesta);																									
									
									respuesta = eElement.getAttribute("proceso");
									detalleProtestosGirador.put("proceso" , respuesta);
									
									respuesta = eElement.getAttribute("nombreTipoRegistro");
									detalleProtestosGirador.put("nombreTipoRegistro" , respuesta);
									
									respuesta = eElement.getAttribute("tipoRegistro");
									detalleProtestosGirador.put("tipoRegistro" , respuesta);
									
									respuesta = eElement.getAttribute("fechaModificacion");
									detalleProtestosGirador.put("fechaModificacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaVencimiento");
									detalleProtestosGirador.put("fechaVencimiento" , respuesta);
									
									respuesta = eElement.getAttribute("notario");
									detalleProtestosGirador.put("notario" , respuesta);
									
									respuesta = eElement.getAttribute("fechaProtesto");
									detalleProtestosGirador.put("fechaProtesto" , respuesta);
									
									respuesta = eElement.getAttribute("emisorDocumento");
									detalleProtestosGirador.put("emisorDocumento" , respuesta);

									respuesta = eElement.getAttribute("monto");
									detalleProtestosGirador.put("monto" , respuesta);
									
									respuesta = eElement.getAttribute("descripcionMoneda");
									detalleProtestosGirador.put("descripcionMoneda" , respuesta);
									
									respuesta = eElement.getAttribute("moneda");
									detalleProtestosGirador.put("moneda" , respuesta);
							
									respuesta = eElement.getAttribute("nombreTipoDocumento");
									detalleProtestosGirador.put("nombreTipoDocumento" , respuesta);
									
									respuesta = eElement.getAttribute("tipoDocumento");
									detalleProtestosGirador.put("tipoDocumento" , respuesta);
									
									respuesta = eElement.getAttribute("numeroBoletin");
									detalleProtestosGirador.put("numeroBoletin" , respuesta);
									
									respuesta = eElement.getAttribute("fechaRegularizacion");
									detalleProtestosGirador.put("fechaRegularizacion" , respuesta);
									
									respuesta = eElement.getAttribute("nombreNotario");
									detalleProtestosGirador.put("nombreNotario" , respuesta);
									
									respuesta = eElement.getAttribute("numeroTituloValor");
									detalleProtestosGirador.put("numeroTituloValor" , respuesta);
									
									// Appends, since the list size equals i here.
									listProtestosGirador.add(i, detalleProtestosGirador);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed only; the list returned is empty when parsing failed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per protestosGirador element, or empty.
		return listProtestosGirador;
	}
	
	
	/**
	 * Concatena los textos de la respuesta personalizada
	 * @param trama  
	 * @return textos de cada linea, cada uno seguido de "@"
	 * @throws XPathExpressionException
	 */
	public static String  mp_getRespuestaPersonalizada(String trama) throws XPathExpressionException {		
		    // Built by string concatenation; stays empty when parsing fails or no linea matches.
		    String lc_strres="";
		    
		    try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the trama; errors are caught below and leave the result
					        // empty.
					        Document xmlDocument = builder.parse(input);
					        XPath xPath =  XPathFactory.newInstance().newXPath();
					        // Absolute path: matches only when the root element is informe, and
					        // only linea elements that are direct children of a
					        // respuestaPersonalizada directly under that root.
					        String expression =  "/informe/respuestaPersonalizada/linea";					        
					        // The NODESET type returns the matches in document order; a compile or
					        // evaluate error throws XPathExpressionException out of the method.
					        NodeList nodeList = (NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
					        					        
					        // Reused for each line; overwritten before every append.
					        String lc_atrtxt="";
					        
					        for (int i = 0; i < nodeList.getLength(); i++) {								
								Node nNode = nodeList.item(i);
								// XPath element steps return only elements, so every matched linea
								// is appended.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									Element eElement = (Element) nNode;
									
									// An empty string when a linea has no texto attribute.
									lc_atrtxt = eElement.getAttribute("texto");
									
									// Each text is followed by @: lines with texto A and B give
									// A@B@, and a line with no texto still adds @, so the number
									// of @ equals the number of linea elements, and splitting on @
									// gives back the texts as long as none contains @ itself.
									lc_strres=lc_strres+lc_atrtxt+"@";
								}
					        }			        							
					        
										
		} catch (FileNotFoundException e) {
			// Only printed; the method returns what has been concatenated, which is empty when
			// parsing failed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// The joined texts, or an empty string.
		return lc_strres;
	}
	
	
	
	/**
	 * Lista detalle de Representantes Legales
	 * @param trama  
	 * @return lista detalle Representantes Legales
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleRepresentantesLegales(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over representantesLegales elements with nine fixed attribute
		     // keys.
		     List<HashMap> listRepresentantesLegales = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse error means nothing is added.
					        Document xmlDocument = builder.parse(input);
					        // Exact tag match, including nested occurrences, in document order.
					        NodeList nodeList = xmlDocument.getElementsByTagName("representantesLegales");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element, giving one map per match.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Fresh map holding all nine keys for each element.
									HashMap<String, String> detalleRepresentantesLegales = new HashMap<String, String>();
									// Cast is valid for nodes returned by getElementsByTagName.
									Element eElement = (Element) nNode;
									
									// Missing attributes come back as empty strings, so every key
									// is always present.
									respuesta = eElement.getAttribute("fecNuevaActualizacion");
									detalleRepresentantesLegales.put("fecNuevaActualizacion" , respuesta);
																										
									respuesta = eElement.getAttribute("correlativo");
									detalleRepresentantesLegales.put("correlativo" , respuesta);									
									
									respuesta = eElement.getAttribute("proceso");
									detalleRepresentantesLegales.put("proceso" , respuesta);
									
									respuesta = eElement.getAttribute("dependencia");
									detalleRepresentantesLegales.put("dependencia" , respuesta);
									
									respuesta = eElement.getAttribute("fechaVigencia");
									detalleRepresentantesLegales.put("fechaVigencia" , respuesta);
									
									respuesta = eElement.getAttribute("cargo");
									detalleRepresentantesLegales.put("cargo" , respuesta);
									
									respuesta = eElement.getAttribute("numID");
									detalleRepresentantesLegales.put("numID" , respuesta);
									
									respuesta = eElement.getAttribute("tipoID");
									detalleRepresentantesLegales.put("tipoID" , respuesta);

									respuesta = eElement.getAttribute("nombre");
									detalleRepresentantesLegales.put("nombre" , respuesta);									
									
									// Appends, because i equals the list size.
									listRepresentantesLegales.add(i, detalleRepresentantesLegales);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per representantesLegales element, or empty.
		return listRepresentantesLegales;
	}
	
	
	/**
	 * Lista detalle de Relaciones Comerciales y Personales
	 * @param trama  
	 * @return lista detalle Relaciones Comerciales y Personales
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleRelacionesComercialesYPersonales(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over relacionesComercialesYPersonales elements with nine
		     // fixed keys.
		     List<HashMap> listRelacionesComercialesYPersonales = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the full trama each call.
					        Document xmlDocument = builder.parse(input);
					        // Exact and case-sensitive match on the long camel case tag, anywhere
					        // in the document.
					        NodeList nodeList = xmlDocument.getElementsByTagName("relacionesComercialesYPersonales");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Element nodes only, one map each.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// New map per relation element with all nine keys.
									HashMap<String, String> detalleRelacionesComercialesYPersonales = new HashMap<String, String>();
									// Valid cast, since only elements are matched.
									Element eElement = (Element) nNode;
									
									// Values are copied as strings; an absent attribute becomes an
									// empty string.
									respuesta = eElement.getAttribute("rucContribuyente");
									detalleRelacionesComercialesYPersonales.put("rucContribuyente" , respuesta);
																										
									respuesta = eElement.getAttribute("estadoContribuyente");
									detalleRelacionesComercialesYPersonales.put("estadoContribuyente" , respuesta);									
									
									respuesta = eElement.getAttribute("estadoVinculoLaboral");
									detalleRelacionesComercialesYPersonales.put("estadoVinculoLaboral" , respuesta);
									
									respuesta = eElement.getAttribute("identificacion");
									detalleRelacionesComercialesYPersonales.put("identificacion" , respuesta);
									
									respuesta = eElement.getAttribute("tipoIdentificacion");
									detalleRelacionesComercialesYPersonales.put("tipoIdentificacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaInicioRelacion");
									detalleRelacionesComercialesYPersonales.put("fechaInicioRelacion" , respuesta);
									
									respuesta = eElement.getAttribute("cargoRelacion");
									detalleRelacionesComercialesYPersonales.put("cargoRelacion" , respuesta);
									
									respuesta = eElement.getAttribute("empresaRelacionada");
									detalleRelacionesComercialesYPersonales.put("empresaRelacionada" , respuesta);

									respuesta = eElement.getAttribute("relacion");
									detalleRelacionesComercialesYPersonales.put("relacion" , respuesta);									
									
									// Appends in document order at index i.
									listRelacionesComercialesYPersonales.add(i, detalleRelacionesComercialesYPersonales);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed; the method returns normally.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per relacionesComercialesYPersonales element, or empty.
		return listRelacionesComercialesYPersonales;
	}
	
	
	/**
	 * Lista detalle de Valores
	 * @param trama  
	 * @return lista detalle de Valores
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleValores(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over valores elements with eleven fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parse errors leave the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Whole-name match: valores matches only elements named exactly
					        // valores, not longer names that merely start with it.
					        NodeList nodeList = xmlDocument.getElementsByTagName("valores");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element, so one map per match.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Fresh map with all eleven keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// The cast holds for every node from getElementsByTagName.
									Element eElement = (Element) nNode;
									
									// getAttribute yields an empty string for an absent attribute,
									// never null.
									respuesta = eElement.getAttribute("nombreSuscriptor");
									detalleValores.put("nombreSuscriptor" , respuesta);
																										
									respuesta = eElement.getAttribute("fechaActualizacion");
									detalleValores.put("fechaActualizacion" , respuesta);									
									
									respuesta = eElement.getAttribute("indEndeudamiento");
									detalleValores.put("indEndeudamiento" , respuesta);
									
									respuesta = eElement.getAttribute("morosidad");
									detalleValores.put("morosidad" , respuesta);
									
									// The balance is kept as the raw attribute string; nothing
									// here parses it as a number.
									respuesta = eElement.getAttribute("valorSaldoDeuda");
									detalleValores.put("valorSaldoDeuda" , respuesta);
									
									respuesta = eElement.getAttribute("valorInicial");
									detalleValores.put("valorInicial" , respuesta);
									
									respuesta = eElement.getAttribute("novedadReportada");
									detalleValores.put("novedadReportada" , respuesta);
									
									respuesta = eElement.getAttribute("numeroCuenta");
									detalleValores.put("numeroCuenta" , respuesta);

									respuesta = eElement.getAttribute("codigoCuenta");
									detalleValores.put("codigoCuenta" , respuesta);									
									
									respuesta = eElement.getAttribute("codigoSuscriptor");
									detalleValores.put("codigoSuscriptor" , respuesta);									
									
									respuesta = eElement.getAttribute("fechaNovedad");
									detalleValores.put("fechaNovedad" , respuesta);								
									
									// Appends, since the list holds i maps.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per valores element, or empty.
		return listValores;
	}

	
	/**
	 * Lista detalle de Deuda Tributaria
	 * @param trama  
	 * @return lista detalle de Deuda Tributaria
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleDeudaTributaria(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over deudaTributaria elements with five fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse error skips the loop.
					        Document xmlDocument = builder.parse(input);
					        // Exact tag deudaTributaria at any depth.
					        NodeList nodeList = xmlDocument.getElementsByTagName("deudaTributaria");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// One map per element node, which every match is.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Each map holds all five keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Valid cast for matched nodes.
									Element eElement = (Element) nNode;
									
									// An absent attribute is stored as an empty string.
									respuesta = eElement.getAttribute("montoDeuda");
									detalleValores.put("montoDeuda" , respuesta);
																										
									respuesta = eElement.getAttribute("periodo");
									detalleValores.put("periodo" , respuesta);									
									
									respuesta = eElement.getAttribute("fecIniciaProceso");
									detalleValores.put("fecIniciaProceso" , respuesta);
									
									respuesta = eElement.getAttribute("entidad");
									detalleValores.put("entidad" , respuesta);
									
									respuesta = eElement.getAttribute("fecNuevaActualizacion");
									detalleValores.put("fecNuevaActualizacion" , respuesta);																																				
																		
									// Appends at index i, equal to the current size.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed; the list stays empty on failure.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per deudaTributaria element, or empty.
		return listValores;
	}

	
	/**
	 * Lista detalle de Omisos
	 * @param trama  
	 * @return lista detalle de Omisos
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleOmisos(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over omisos elements with three fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parses the trama; errors are caught below.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive tag omisos anywhere in the document.
					        NodeList nodeList = xmlDocument.getElementsByTagName("omisos");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element here.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Each map holds the three keys periodo, concepto and
									// fecNuevaActualizacion.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Cast valid for nodes from getElementsByTagName.
									Element eElement = (Element) nNode;
									
									// Empty string when the attribute is missing.
									respuesta = eElement.getAttribute("periodo");
									detalleValores.put("periodo" , respuesta);
																										
									respuesta = eElement.getAttribute("concepto");
									detalleValores.put("concepto" , respuesta);									
									
									respuesta = eElement.getAttribute("fecNuevaActualizacion");
									detalleValores.put("fecNuevaActualizacion" , respuesta);	
																																				
																		
									// Appends in document order.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per omisos element, or empty.
		return listValores;
	}

	
	/**
	 * Lista detalle de Importaciones
	 * @param trama  
	 * @return lista detalle de Importaciones
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleImportaciones(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over importaciones elements with five fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse error leaves the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Exact tag importaciones, nested occurrences included.
					        NodeList nodeList = xmlDocument.getElementsByTagName("importaciones");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Each match is an element and adds one map.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Fresh map with all five keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Valid cast for matched nodes.
									Element eElement = (Element) nNode;
									
									// Absent attributes are stored as empty strings.
									respuesta = eElement.getAttribute("fechaPresentacion");
									detalleValores.put("fechaPresentacion" , respuesta);
																										
									respuesta = eElement.getAttribute("numeroOperaciones");
									detalleValores.put("numeroOperaciones" , respuesta);									
									
									// Amount kept as the raw attribute text.
									respuesta = eElement.getAttribute("valorTotalFob");
									detalleValores.put("valorTotalFob" , respuesta);
									
									respuesta = eElement.getAttribute("valorTotFobFleSeg");
									detalleValores.put("valorTotFobFleSeg" , respuesta);
									
									respuesta = eElement.getAttribute("codigoPaisOrigen");
									detalleValores.put("codigoPaisOrigen" , respuesta);
																			
									// Appends, since i equals the list size.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed; the method returns normally.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per importaciones element, or empty.
		return listValores;
	}
	
	
	/**
	 * Lista detalle de Exportaciones
	 * @param trama  
	 * @return lista detalle de Exportaciones
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleExportaciones(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over exportaciones elements with four fixed keys, three of
		     // them shared with the import reader.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // Parse errors leave the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive tag exportaciones anywhere in the tree.
					        NodeList nodeList = xmlDocument.getElementsByTagName("exportaciones");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element, one map per match.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Each map holds all four keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Cast valid for matched nodes.
									Element eElement = (Element) nNode;
									
									// An empty string stands in for any attribute the element
									// lacks.
									respuesta = eElement.getAttribute("fechaNumOrdEmbarque");
									detalleValores.put("fechaNumOrdEmbarque" , respuesta);
																										
									respuesta = eElement.getAttribute("numeroOperaciones");
									detalleValores.put("numeroOperaciones" , respuesta);									
									
									respuesta = eElement.getAttribute("valorTotalFob");
									detalleValores.put("valorTotalFob" , respuesta);
									
									respuesta = eElement.getAttribute("codigoPaisOrigen");
									detalleValores.put("codigoPaisOrigen" , respuesta);
									
									
																		
									// Appends at the current end.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per exportaciones element, or empty.
		return listValores;
	}
	
	
	/**
	 * Lista detalle de AFPS
	 * @param trama  
	 * @return lista detalle de AFPS
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleAFP(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over afp elements with fourteen fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse error skips the loop entirely.
					        Document xmlDocument = builder.parse(input);
					        // Whole-name match on afp, so elements whose names only begin with
					        // afp, or prefixed names such as x:afp on this non-namespace-aware
					        // parser, are not collected.
					        NodeList nodeList = xmlDocument.getElementsByTagName("afp");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Always an element, so each match adds one map.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Fresh map with all fourteen keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Valid cast for matched nodes.
									Element eElement = (Element) nNode;
									
									// getAttribute gives an empty string for a missing attribute.
									respuesta = eElement.getAttribute("codigoAFP");
									detalleValores.put("codigoAFP" , respuesta);
																										
									respuesta = eElement.getAttribute("periodoDevengue");
									detalleValores.put("periodoDevengue" , respuesta);									
									
									respuesta = eElement.getAttribute("razonSocial");
									detalleValores.put("razonSocial" , respuesta);
									
									respuesta = eElement.getAttribute("tipoDeuda");
									detalleValores.put("tipoDeuda" , respuesta);
									
									// Both debt amounts are copied as raw strings with no numeric
									// conversion.
									respuesta = eElement.getAttribute("montoDeudaFondo");
									detalleValores.put("montoDeudaFondo" , respuesta);
																		
									respuesta = eElement.getAttribute("montoDeudaAFP");
									detalleValores.put("montoDeudaAFP" , respuesta);									
									
									respuesta = eElement.getAttribute("indicadorDeuda");
									detalleValores.put("indicadorDeuda" , respuesta);															
									
									respuesta = eElement.getAttribute("accion");
									detalleValores.put("accion" , respuesta);
																		
									respuesta = eElement.getAttribute("condicionRegistro");
									detalleValores.put("condicionRegistro" , respuesta);									
									
									respuesta = eElement.getAttribute("fechaCreacion");
									detalleValores.put("fechaCreacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaActualizacion");
									detalleValores.put("fechaActualizacion" , respuesta);								
									
									respuesta = eElement.getAttribute("fechaCambiaCondicion");
									detalleValores.put("fechaCambiaCondicion" , respuesta);
									
									respuesta = eElement.getAttribute("codigoSuscriptor");
									detalleValores.put("codigoSuscriptor" , respuesta);
									
									respuesta = eElement.getAttribute("fechaActSuscriptor");
									detalleValores.put("fechaActSuscriptor" , respuesta);
																	
									// Appends, since i equals the list size.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed; the list is returned empty on failure.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per afp element, or empty.
		return listValores;
	}
	
	
	/**
	 * Lista detalle de SAT
	 * @param trama  
	 * @return lista detalle de SAT
	 * @throws XPathExpressionException
	 */
	public static List<HashMap> mp_getDetalleSAT(String trama) throws XPathExpressionException {		
		     // Attribute-copy reader over sat elements with nineteen fixed keys.
		     List<HashMap> listValores = new ArrayList<HashMap>();
		     try {  									
					        StringBuilder xmlStringBuilder = new StringBuilder();
					        xmlStringBuilder.append(trama); //XML needs to be added to trama parameter in this method
					        ByteArrayInputStream input = new ByteArrayInputStream(
					     		xmlStringBuilder.toString().getBytes("UTF-8"));
					        DocumentBuilderFactory builderFactory = mp_newBuilderFactory();
					        DocumentBuilder  builder = builderFactory.newDocumentBuilder();
					        // A parse error leaves the list empty.
					        Document xmlDocument = builder.parse(input);
					        // Exact, case-sensitive match on sat; longer names such as satDetalle
					        // do not match.
					        NodeList nodeList = xmlDocument.getElementsByTagName("sat");
					        String respuesta="";
					        for (int i = 0; i < nodeList.getLength(); i++) {
								Node nNode = nodeList.item(i);
								// Element nodes only, so every match adds one map.
								if (nNode.getNodeType() == Node.ELEMENT_NODE) {									
									// Fresh map with all nineteen keys.
									HashMap<String, String> detalleValores = new HashMap<String, String>();
									// Valid cast for nodes from getElementsByTagName.
									Element eElement = (Element) nNode;
									
									// Missing attributes are stored as empty strings.
									respuesta = eElement.getAttribute("fechaReporte");
									detalleValores.put("fechaReporte" , respuesta);
																										
									respuesta = eElement.getAttribute("fechaVencimiento");
									detalleValores.put("fechaVencimiento" , respuesta);									
									
									// Amount copied as the raw attribute string.
									respuesta = eElement.getAttribute("montoImpago");
									detalleValores.put("montoImpago" , respuesta);
									
									respuesta = eElement.getAttribute("codigoEntidad");
									detalleValores.put("codigoEntidad" , respuesta);
									
									respuesta = eElement.getAttribute("codigoRegistroMoroso");
									detalleValores.put("codigoRegistroMoroso" , respuesta);
																		
									respuesta = eElement.getAttribute("tipoPersona");
									detalleValores.put("tipoPersona" , respuesta);									
									
									respuesta = eElement.getAttribute("tipoDeuda");
									detalleValores.put("tipoDeuda" , respuesta);															
									
									respuesta = eElement.getAttribute("nombreCompleto");
									detalleValores.put("nombreCompleto" , respuesta);
																		
									respuesta = eElement.getAttribute("direccion");
									detalleValores.put("direccion" , respuesta);									
									
									respuesta = eElement.getAttribute("codigoDistrito");
									detalleValores.put("codigoDistrito" , respuesta);
									
									respuesta = eElement.getAttribute("nombreDistrito");
									detalleValores.put("nombreDistrito" , respuesta);
									
									respuesta = eElement.getAttribute("codigoDepartamento");
									detalleValores.put("codigoDepartamento" , respuesta);
									
																		
									respuesta = eElement.getAttribute("nombreDepartamento");
									detalleValores.put("nombreDepartamento" , respuesta);									
									
									respuesta = eElement.getAttribute("tipoDocumento");
									detalleValores.put("tipoDocumento" , respuesta);
									
									respuesta = eElement.getAttribute("condicionDeuda");
									detalleValores.put("condicionDeuda" , respuesta);
									
									respuesta = eElement.getAttribute("fechaCreacion");
									detalleValores.put("fechaCreacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaActualizacion");
									detalleValores.put("fechaActualizacion" , respuesta);
									
									respuesta = eElement.getAttribute("fechaActSuscriptor");
									detalleValores.put("fechaActSuscriptor" , respuesta);
									
									respuesta = eElement.getAttribute("tipoMoneda");
									detalleValores.put("tipoMoneda" , respuesta);
																																											
									// Appends at index i, the current list size.
									listValores.add(i, detalleValores);
								}
							}
		} catch (FileNotFoundException e) {
			// Printed and swallowed.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// One map per sat element, or empty.
		return listValores;
	}
	

	/**
	 * Reads an XML file from a fixed local path and prints the texto and consecutivo attributes of
	 * each linea, the same nodes mp_getRespuestaPersonalizada joins with @.
	 */
	public static void main(String[] args) throws XPathExpressionException {
		FileInputStream file;
		try {
			// Throws FileNotFoundException, caught below, when the file does not exist.
			file = new FileInputStream(new File("c:/20000000001.xml"));
			// Uses a default factory instead of mp_newBuilderFactory, so the entity and DTD
			// settings applied there are not in effect for this parse.
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder  builder = builderFactory.newDocumentBuilder();
			Document xmlDocument;
			try {
				// Parses straight from the file stream, which is why the stream has to be closed
				// afterwards.
				xmlDocument = builder.parse(file);
			} finally {
				// The finally closes the stream whether or not parsing throws.
				file.close();
			}
			XPath xPath =  XPathFactory.newInstance().newXPath();
			String expression =  "/informe/respuestaPersonalizada/linea";
			// Same absolute path as mp_getRespuestaPersonalizada; an XPath error is not caught
			// here and leaves main as XPathExpressionException.
			NodeList nodeList = (NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
			
			for (int i = 0; i < nodeList.getLength(); i++) {
				
				Node nNode = nodeList.item(i);
				// Always true for nodes from an element step.
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					// A missing attribute prints as an empty value after the label.
					System.out.println("Texto : "+ eElement.getAttribute("texto"));
					System.out.println("Consecutivo : "+ eElement.getAttribute("consecutivo"));
					System.out.println("****************************************************");
				}
			}
			
			// Printed after the loop, even when no linea matched.
			System.out.println("*************************");
			
			
		} catch (FileNotFoundException e) {
			// Each catch only prints, so main ends normally after any of these failures.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}
}
