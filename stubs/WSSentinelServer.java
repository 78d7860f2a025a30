/*
 * Stand-in of the WSSentinel credit-report SOAP service, for tests and trials on this machine; it
 * is not the real service. It answers consultaSentinel (SOAP 1.1, document/literal wrapped) with
 * the file <parametros>.xml of its folder as the text of consultaSentinelResponse/return, and a
 * number with no report with a SOAP fault and HTTP 500.
 * Run: java stubs/WSSentinelServer.java [port] [folder]    (defaults 8080 and stubs/reportes)
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WSSentinelServer {

    static final String RUTA = "/WSSentinel/services/WSSentinel.WSSentinelHttpSoap11Endpoint/";
    static final String SOBRE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>%s</soapenv:Body></soapenv:Envelope>";

    public static void main(String[] args) throws IOException {
        int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path carpeta = Paths.get(args.length > 1 ? args[1] : "stubs/reportes");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        server.createContext(RUTA, exchange -> responder(exchange, carpeta));
        server.start();
        System.out.println("WSSentinel stand-in on http://localhost:" + puerto + RUTA);
    }

    static void responder(HttpExchange exchange, Path carpeta) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        int estado = 500;
        String cuerpo;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList nodos = factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS("*", "parametros");
            String numero = nodos.getLength() == 0 ? "" : nodos.item(0).getTextContent().trim();
            Path reporte = carpeta.resolve(numero + ".xml");
            if (numero.matches("\\w+") && Files.isRegularFile(reporte)) {
                String texto = new String(Files.readAllBytes(reporte), StandardCharsets.UTF_8);
                cuerpo = "<ns:consultaSentinelResponse xmlns:ns=\"http://sentinel.ixrobex.com\"><ns:return>"
                        + escapar(texto) + "</ns:return></ns:consultaSentinelResponse>";
                estado = 200;
            } else {
                cuerpo = falla("No report for " + numero);
            }
        } catch (Exception e) {
            cuerpo = falla(String.valueOf(e));
        }
        byte[] bytes = String.format(SOBRE, cuerpo).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(estado, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String falla(String mensaje) {
        return "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escapar(mensaje)
                + "</faultstring></soapenv:Fault>";
    }

    static String escapar(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
