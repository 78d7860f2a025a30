package com.ixrobex.sentinel;

import com.ixrobex.sentinel.util.lecturaXml2;

import java.util.HashMap;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

/**
 * Manual entry point that runs detail extraction over an embedded sample reply.
 */
public class inicio {
	public static void main(String []args){
		// Sample reply frame: a CABECERA header, then a DETALLE section with two RCC and two
		// CUENTACARTERA records. The CUENTACARTERA elements carry an empty xmlns attribute.
		String trama = "<TRAMA><CABECERA><TIPPER>J</TIPPER><NUMDOC>20000000001</NUMDOC><CODSBS>100000001</CODSBS><NBRCOM>EMPRESA MODELO EIRL</NBRCOM><ACCION>O</ACCION><SCORE>447</SCORE><CIUDAD /><DEPART /><GENERO /><ESTADO /><FECNAC/><CIUU>RESTAURANTES, BARES Y CANTINAS.|</CIUU><DEPEND>I.PRICO NACIONAL</DEPEND><ESTCON>ACTIVO</ESTCON><FECALT>2011-11-16</FECALT><FECNACT>2017-08-29</FECNACT><NOMCOM>-</NOMCOM><TIPCON>SOCIEDAD ANONIMA CERRADA</TIPCON><RESPER>CLAVE-ICGCON:17TMO100007800633@Saldo total deudor RCC= 22017155.52@Saldo total deudor con Caja Modelo=        0.00@Saldo total deudor en No reguladas=        0.00@Tipo de cr\u00e9dito=CONSUMO@Titular PJ        :RUC,20000000001,EMPRESA MODELO EIRL,Res:O,#HIP#@Codigos :O13,A28,O46,O23,@Presenta protestos sin aclarar@22332581.62 Saldo deudor RCC@Integrantes presentan 4 entidades relacionadas@Presenta calificaci\u00f3n CPP</RESPER><TIPDOC>9</TIPDOC><TIPPRO>8</TIPPRO><NUMRUC>20000000001</NUMRUC><RAZSOC>EMPRESA MODELO EIRL</RAZSOC><PRIAPE /><SEGAPE /><NOMBRE /><CODRES>0</CODRES></CABECERA><DETALLE><RCC><FECREP>2012-12-31</FECREP><CODPUC>14111211000000</CODPUC><FECACT>2013-01-28</FECACT><SALDO>679383.48</SALDO><CALIFI>0</CALIFI><CODICI>0</CODICI><NOMENT>BCP</NOMENT><CODENT>0000000001</CODENT><INDLEC>1</INDLEC><TIPOBL>1</TIPOBL></RCC><RCC><FECREP>2012-12-31</FECREP><CODPUC>14181200000000</CODPUC><FECACT>2013-01-28</FECACT><SALDO>3755.3</SALDO><CALIFI>0</CALIFI><CODICI>0</CODICI><NOMENT>BCP</NOMENT><CODENT>0000000001</CODENT><INDLEC>1</INDLEC><TIPOBL>1</TIPOBL></RCC><CUENTACARTERA xmlns=\"\"><CODSUS>000000001 </CODSUS><ULTACT>2017-09-22</ULTACT><NUMOBL>1</NUMOBL><SALACT>0</SALACT><MAXMOR>0</MAXMOR><ENTIDA>BCP</ENTIDA><ESTADO>6</ESTADO><COMPOR>------------------N--------</COMPOR><FORPAG /><EDAMOR>0  </EDAMOR><INDBAS>1</INDBAS><GARANT>  </GARANT><TIPCTA>CRE</TIPCTA><FECAPE>2016-02-29</FECAPE><FECVEN>1900-01-01</FECVEN></CUENTACARTERA><CUENTACARTERA xmlns=\"\"><CODSUS>000000001 </CODSUS><ULTACT>2017-09-22</ULTACT><NUMOBL>2</NUMOBL><SALACT>0</SALACT><MAXMOR>0</MAXMOR><ENTIDA>BCP</ENTIDA><ESTADO>6</ESTADO><COMPOR>----------------------N----</COMPOR><FORPAG /><EDAMOR>0  </EDAMOR><INDBAS>1</INDBAS><GARANT>  </GARANT><TIPCTA>CRE</TIPCTA><FECAPE>2015-07-31</FECAPE><FECVEN>1900-01-01</FECVEN></CUENTACARTERA></DETALLE></TRAMA>";
		List<HashMap> listDetalle;
		try {
			// The tag name selects which repeated detail record is read from the frame. Each list
			// entry is a HashMap.
			listDetalle = lecturaXml2.mp_getDetalleXML(trama, "CUENTACARTERA");
			// The size is not kept. Only XPathExpressionException is caught, so any other
			// exception ends main.
			listDetalle.size();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		
		
	}

}
