import com.ixrobex.sentinel.ClienteSentinel;

/**
 * Consulta el reporte de un documento: java -cp ... examples/EjemploConsulta.java NUMDOC DIRECCION
 * (DIRECCION termina en "/", por ejemplo http://localhost:8080/).
 */
public class EjemploConsulta {
	public static void main(String[] args) {
		System.out.println(new ClienteSentinel().consultaSentinel(args[0], args[1]));
	}
}
