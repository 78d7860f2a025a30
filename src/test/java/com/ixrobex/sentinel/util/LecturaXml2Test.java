/*
 * Calls the static readers of lecturaXml2 on small inline XML strings and compares each result
 * with lists of HashMaps built by mapa. Child-element readers are checked for keeping only their
 * own fields, keeping document order and tolerating indentation. Attribute readers are checked for
 * returning a fixed key set. Other tests cover mp_getValue's path rules, the joining of
 * personalized lines, main's printed output, and the empty results for unparseable input.
 */
package com.ixrobex.sentinel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import org.junit.Test;

public class LecturaXml2Test {

	/**
	 * Shared by the getValue, respuestaPersonalizada and main tests: two linea elements plus one
	 * attribute at /informe/datos.
	 */
	private static final String RESPUESTA = "<informe><respuestaPersonalizada><linea texto=\"A\" consecutivo=\"1\"/>"
			+ "<linea texto=\"B\" consecutivo=\"2\"/></respuestaPersonalizada><datos codigo=\"77\"/></informe>";

	/**
	 * Builds a map from alternating keys and values; for example, mapa("A", "1", "B", "2") gives
	 * {A=1, B=2}. An odd argument count throws ArrayIndexOutOfBoundsException at claveValor[i +
	 * 1].
	 */
	private static HashMap<String, String> mapa(String... claveValor) {
		HashMap<String, String> mapa = new HashMap<String, String>();
		for (int i = 0; i < claveValor.length; i += 2) {
			mapa.put(claveValor[i], claveValor[i + 1]);
		}
		return mapa;
	}

	@Test
	public void getValueLeeElAtributoPorRuta() throws Exception {
		assertEquals("77", lecturaXml2.mp_getValue(RESPUESTA, "/informe/datos/", "codigo"));
		// A missing attribute reads as "" rather than null.
		assertEquals("", lecturaXml2.mp_getValue(RESPUESTA, "/informe/datos/", "otro"));
		// The path must end in "/"; without it the reader throws XPathExpressionException.
		assertThrows(XPathExpressionException.class, () -> lecturaXml2.mp_getValue(RESPUESTA, "/informe/datos", "codigo"));
	}

	@Test
	public void lectoresDeHijosGuardanSoloSusHijosEnOrden() throws Exception {
		// Every group carries an extra OTRO child that the expected maps leave out, so each reader
		// keeps only its own field names. Two elements of each kind give two maps in document
		// order.
		String trama = "<DETALLE>"
				+ "<RCC><FECREP>2012-12-31</FECREP><SALDO>10.5</SALDO><OTRO>x</OTRO></RCC><RCC><NOMENT>BCP</NOMENT></RCC>"
				+ "<TARJETASCREDITO><CUPO>500</CUPO><FORPAGO>M</FORPAGO><OTRO>x</OTRO></TARJETASCREDITO>"
				+ "<TARJETASCREDITO><ENTIDA>BBVA</ENTIDA></TARJETASCREDITO>"
				+ "<CUENTACARTERA><GARANT>H</GARANT><TIPCTA>CRE</TIPCTA><OTRO>x</OTRO></CUENTACARTERA>"
				+ "<CUENTACARTERA><MAXMOR>3</MAXMOR></CUENTACARTERA>"
				+ "<HUELLACONSULTA><FECHA>2017-01-02</FECHA><RAZON>R</RAZON><OTRO>x</OTRO></HUELLACONSULTA>"
				+ "<HUELLACONSULTA><OFICIN>7</OFICIN></HUELLACONSULTA>"
				+ "<CUENTACORRIENTECERRADA><CAUSA>C</CAUSA><MONEDA>1</MONEDA><OTRO>x</OTRO></CUENTACORRIENTECERRADA>"
				+ "<CUENTACORRIENTECERRADA><FECREC>2016-05-05</FECREC></CUENTACORRIENTECERRADA></DETALLE>";
		assertEquals(Arrays.asList(mapa("FECREP", "2012-12-31", "SALDO", "10.5"), mapa("NOMENT", "BCP")),
				lecturaXml2.mp_getDetalleRCC(trama));
		assertEquals(Arrays.asList(mapa("CUPO", "500", "FORPAGO", "M"), mapa("ENTIDA", "BBVA")),
				lecturaXml2.mp_getDetalleTarjetaCredito(trama));
		assertEquals(Arrays.asList(mapa("GARANT", "H", "TIPCTA", "CRE"), mapa("MAXMOR", "3")),
				lecturaXml2.mp_getDetalleCuentaCartera(trama));
		assertEquals(Arrays.asList(mapa("FECHA", "2017-01-02", "RAZON", "R"), mapa("OFICIN", "7")),
				lecturaXml2.mp_getDetalleHuella(trama));
		assertEquals(Arrays.asList(mapa("CAUSA", "C", "MONEDA", "1"), mapa("FECREC", "2016-05-05")),
				lecturaXml2.mp_getDetalleCuentaCorrienteCerrada(trama));
	}

	@Test
	public void lectoresDeHijosAceptanSangriaEHijoVacio() throws Exception {
		// Indentation between elements must not appear in the maps, and an empty child such as
		// <SALDO/> must read as "".
		String trama = "<DETALLE>\n"
				+ "  <RCC>\n    <FECREP>2012-12-31</FECREP>\n    <SALDO/>\n  </RCC>\n"
				+ "  <TARJETASCREDITO>\n    <CUPO>500</CUPO>\n    <FORPAGO/>\n  </TARJETASCREDITO>\n"
				+ "  <CUENTACARTERA>\n    <GARANT>H</GARANT>\n    <TIPCTA/>\n  </CUENTACARTERA>\n"
				+ "  <HUELLACONSULTA>\n    <FECHA>2017-01-02</FECHA>\n    <RAZON/>\n  </HUELLACONSULTA>\n"
				+ "  <CUENTACORRIENTECERRADA>\n    <CAUSA>C</CAUSA>\n    <MONEDA/>\n  </CUENTACORRIENTECERRADA>\n</DETALLE>";
		assertEquals(Arrays.asList(mapa("FECREP", "2012-12-31", "SALDO", "")), lecturaXml2.mp_getDetalleRCC(trama));
		assertEquals(Arrays.asList(mapa("CUPO", "500", "FORPAGO", "")), lecturaXml2.mp_getDetalleTarjetaCredito(trama));
		assertEquals(Arrays.asList(mapa("GARANT", "H", "TIPCTA", "")), lecturaXml2.mp_getDetalleCuentaCartera(trama));
		assertEquals(Arrays.asList(mapa("FECHA", "2017-01-02", "RAZON", "")), lecturaXml2.mp_getDetalleHuella(trama));
		assertEquals(Arrays.asList(mapa("CAUSA", "C", "MONEDA", "")),
				lecturaXml2.mp_getDetalleCuentaCorrienteCerrada(trama));
	}

	@Test
	public void detalleXMLGuardaCadaHijoYElVacioComoEspacio() throws Exception {
		// Unlike the readers above, mp_getDetalleXML keeps every child whatever its name. It keeps
		// trailing spaces, and the empty <FORPAG /> becomes a single space " ", not "".
		String trama = "<TRAMA><DETALLE><CUENTACARTERA xmlns=\"\"><CODSUS>000000001 </CODSUS><FORPAG /><EDAMOR>0  </EDAMOR>"
				+ "</CUENTACARTERA><CUENTACARTERA xmlns=\"\"><NUMOBL>2</NUMOBL></CUENTACARTERA></DETALLE></TRAMA>";
		assertEquals(Arrays.asList(mapa("CODSUS", "000000001 ", "FORPAG", " ", "EDAMOR", "0  "), mapa("NUMOBL", "2")),
				lecturaXml2.mp_getDetalleXML(trama, "CUENTACARTERA"));
	}

	/**
	 * Expects exactly one map with claves keys, where clave holds valor and every other key holds
	 * "". For example, with 19 keys, 18 values must be empty, so valor must not be "" itself.
	 */
	private static void verificarAtributos(List<HashMap> lista, int claves, String clave, String valor) {
		assertEquals(1, lista.size());
		assertEquals(claves, lista.get(0).size());
		assertEquals(valor, lista.get(0).get(clave));
		assertEquals(claves - 1, Collections.frequency(lista.get(0).values(), ""));
	}

	@Test
	public void lectoresDeAtributosDanTodasLasClaves() throws Exception {
		String trama = "<informe><informacionCCL monto=\"100.00\"/><protestosGirador notario=\"12\"/>"
				+ "<representantesLegales cargo=\"GERENTE\"/><relacionesComercialesYPersonales relacion=\"SOCIO\"/>"
				+ "<valores morosidad=\"30\"/><deudaTributaria periodo=\"201706\"/><omisos concepto=\"IGV\"/>"
				+ "<importaciones codigoPaisOrigen=\"CN\"/><exportaciones valorTotalFob=\"900\"/><afp codigoAFP=\"IN\"/>"
				+ "<sat tipoMoneda=\"PEN\"/></informe>";
		// Each reader returns its full key set even though the input sets only one attribute, for
		// example 19 keys for informacionCCL and 3 for omisos.
		verificarAtributos(lecturaXml2.mp_getDetalleInformacionCCL(trama), 19, "monto", "100.00");
		verificarAtributos(lecturaXml2.mp_getDetalleProtestosGirador(trama), 19, "notario", "12");
		verificarAtributos(lecturaXml2.mp_getDetalleRepresentantesLegales(trama), 9, "cargo", "GERENTE");
		verificarAtributos(lecturaXml2.mp_getDetalleRelacionesComercialesYPersonales(trama), 9, "relacion", "SOCIO");
		verificarAtributos(lecturaXml2.mp_getDetalleValores(trama), 11, "morosidad", "30");
		verificarAtributos(lecturaXml2.mp_getDetalleDeudaTributaria(trama), 5, "periodo", "201706");
		verificarAtributos(lecturaXml2.mp_getDetalleOmisos(trama), 3, "concepto", "IGV");
		verificarAtributos(lecturaXml2.mp_getDetalleImportaciones(trama), 5, "codigoPaisOrigen", "CN");
		verificarAtributos(lecturaXml2.mp_getDetalleExportaciones(trama), 4, "valorTotalFob", "900");
		verificarAtributos(lecturaXml2.mp_getDetalleAFP(trama), 14, "codigoAFP", "IN");
		verificarAtributos(lecturaXml2.mp_getDetalleSAT(trama), 19, "tipoMoneda", "PEN");
	}

	@Test
	public void respuestaPersonalizadaUneLasLineas() throws Exception {
		// Each line's texto is followed by "@", so the lines A and B give "A@B@" with a trailing
		// separator.
		assertEquals("A@B@", lecturaXml2.mp_getRespuestaPersonalizada(RESPUESTA));
	}

	@Test
	public void mainImprimeLasLineasDelArchivo() throws Exception {
		// main gets no arguments, so it reads this fixed file. On systems other than Windows, "c:"
		// is a relative folder. mkdir returns false when the folder already exists, and only a
		// folder created here is deleted afterwards.
		File carpeta = new File("c:");
		boolean creada = carpeta.mkdir();
		File archivo = new File(carpeta, "20000000001.xml");
		Files.write(archivo.toPath(), RESPUESTA.getBytes(StandardCharsets.UTF_8));
		PrintStream salida = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		// Captures what main prints as UTF-8. The finally block restores System.out and removes
		// the file even if main throws.
		System.setOut(new PrintStream(impreso, true, "UTF-8"));
		try {
			lecturaXml2.main(new String[0]);
		} finally {
			System.setOut(salida);
			archivo.delete();
			if (creada) {
				carpeta.delete();
			}
		}
		String texto = impreso.toString("UTF-8");
		assertTrue(texto, texto.contains("Texto : A") && texto.contains("Consecutivo : 1")
				&& texto.contains("Texto : B") && texto.contains("Consecutivo : 2"));
	}

	@Test
	public void reporteQueNoParseaDaListaVaciaYTextoVacio() throws Exception {
		// The unclosed "<informe>" cannot be parsed, and the readers are expected to return an
		// empty list or "" instead of throwing.
		assertEquals(0, lecturaXml2.mp_getDetalleRCC("<informe>").size());
		assertEquals("", lecturaXml2.mp_getValue("<informe>", "/informe/", "codigo"));
		assertEquals("", lecturaXml2.mp_getRespuestaPersonalizada("<informe>"));
	}
}
