/*
 * Launches stubs/WSSentinelServer.java once per class, as a separate java process on a free port,
 * and stops it after the last test. The @BeforeClass method fills the static direccion and
 * endpoint fields, which every test reads. Expected replies are the files of stubs/reportes that
 * the server sends back. The relative paths (stubs/, target/) mean the tests must run from the
 * project root, and target must already exist for the log file.
 */
package com.ixrobex.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the client, the proxy and the locator against the stand-in of the service in stubs/,
 * started here on a free localhost port.
 */
public class WSSentinelTest {

	private static Process servidor;
	private static String direccion;
	private static String endpoint;

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		int puerto;
		// Port 0 makes the OS pick a free port. The socket is closed right away so that the child
		// process can bind that port itself.
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		// The same JRE's launcher runs the .java file directly in source-file mode, which needs
		// Java 11 or later.
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		servidor = new ProcessBuilder(java, "stubs/WSSentinelServer.java", String.valueOf(puerto), "stubs/reportes")
				.redirectErrorStream(true).redirectOutput(new File("target/WSSentinelServer.log")).start();
		direccion = "http://localhost:" + puerto + "/";
		// ClienteSentinel receives only direccion (ending in "/"), while the proxy and locator
		// need the full endpoint. This path must match RUTA in the server.
		endpoint = direccion + "WSSentinel/services/WSSentinel.WSSentinelHttpSoap11Endpoint/";
		// Polls until a connection succeeds. It gives up after about 300 failed attempts 200 ms
		// apart (roughly a minute), or at once if the child process has already exited.
		for (int intento = 0; ; intento++) {
			try (Socket prueba = new Socket("localhost", puerto)) {
				return;
			} catch (IOException e) {
				if (intento > 300 || !servidor.isAlive()) {
					throw new IllegalStateException("the stand-in of the service did not start", e);
				}
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void detenerServidor() {
		servidor.destroy();
	}

	/**
	 * Reads the report as UTF-8, the same bytes the server wraps in its reply, so the client's
	 * result should equal this text exactly.
	 */
	private static String reporte(String numero) throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/reportes", numero + ".xml")), StandardCharsets.UTF_8);
	}

	@Test
	public void clienteDevuelveElReporteDeCadaNumero() throws Exception {
		assertEquals(reporte("20000000001"), new ClienteSentinel().consultaSentinel("20000000001", direccion));
		assertEquals(reporte("20000000002"), new ClienteSentinel().consultaSentinel("20000000002", direccion));
	}

	@Test
	public void clienteTraduceLosErrores() {
		// No 10000000000.xml exists, so the server answers with a fault. The client is expected to
		// return this code text instead of throwing.
		assertEquals("91000 - TIME OUT", new ClienteSentinel().consultaSentinel("10000000000", direccion));
		assertEquals("81000 - URL defectuoso", new ClienteSentinel().consultaSentinel("20000000001", direccion.substring(7)));
	}

	@Test
	public void proxyLlamaAlEndpointVigente() throws Exception {
		WSSentinelPortTypeProxy proxy = new WSSentinelPortTypeProxy(endpoint);
		assertEquals(reporte("20000000001"), proxy.consultaSentinel("20000000001"));
		// No server context matches the "otro/" path, so the next call fails with a
		// RemoteException. That shows the proxy uses the new address.
		proxy.setEndpoint(direccion + "otro/");
		assertEquals(direccion + "otro/", proxy.getEndpoint());
		assertThrows(RemoteException.class, () -> proxy.consultaSentinel("20000000001"));
	}

	@Test
	public void locatorDaElStubDelPuerto() throws Exception {
		WSSentinelLocator locator = new WSSentinelLocator();
		// Only this port name is accepted; the last test shows another name is rejected.
		locator.setEndpointAddress("WSSentinelHttpSoap11Endpoint", endpoint);
		WSSentinelPortType puerto = (WSSentinelPortType) locator.getPort(WSSentinelPortType.class);
		assertEquals(reporte("20000000002"), puerto.consultaSentinel("20000000002"));
		// Asking for a port by QName gives a stub whose port name is set to that QName, even
		// though the name is unknown.
		Stub otro = (Stub) locator.getPort(new QName("otroPuerto"), WSSentinelPortType.class);
		assertEquals("otroPuerto", otro.getPortName().getLocalPart());
	}

	@Test
	public void locatorRechazaPuertoEInterfazDesconocidos() {
		WSSentinelLocator locator = new WSSentinelLocator();
		assertThrows(ServiceException.class, () -> locator.setEndpointAddress("otroPuerto", endpoint));
		// Runnable is not the port interface, so the locator throws ServiceException.
		assertThrows(ServiceException.class, () -> locator.getPort(Runnable.class));
	}
}
