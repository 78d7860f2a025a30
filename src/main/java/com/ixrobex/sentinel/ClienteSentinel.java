/*
 * Calls the remote consultaSentinel SOAP operation at an address built from a caller-supplied base
 * URL, and times the call. Failures come back as fixed reply strings rather than exceptions. The
 * address is set on a locator first, and a binding stub is built from that locator's address. A
 * timeout is applied to the stub before the call runs.
 */
package com.ixrobex.sentinel;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public class ClienteSentinel {
	public String consultaSentinel(String parameters, String direccion){
		String mensajeRpta = null;
		String strRutaCMACServicio = direccion + "WSSentinel/services/"
				+ "WSSentinel.WSSentinelHttpSoap11Endpoint" + "/";
		System.out.println("JAR parameters "+strRutaCMACServicio);

		long ti = 0;
		long tf = 0;
		double tiempo_transcurrido = 0.00;
		WSSentinelLocator objLocator = new WSSentinelLocator();
		objLocator.setWSSentinelHttpSoap11EndpointEndpointAddress(strRutaCMACServicio);

		try {
			WSSentinelSoap11BindingStub objBinding = new WSSentinelSoap11BindingStub(new URL(objLocator.getWSSentinelHttpSoap11EndpointAddress()), objLocator);
			setTimeOutWS(objBinding);
			ti = System.currentTimeMillis();
			mensajeRpta = objBinding.consultaSentinel(parameters) ;
			tf = System.currentTimeMillis(); 
			// Elapsed milliseconds divided by 1000 give seconds; for example, 1250 ms prints 1.25.
			tiempo_transcurrido = (double) (tf - ti) / 1000;
			System.out.println(tiempo_transcurrido +" Rpta WS Sentinel");
		} catch (RemoteException objError) {
			tf = System.currentTimeMillis();
			tiempo_transcurrido = (double) (tf - ti) / 1000;
        	System.out.println("RemoteException (Jar Execute): "+tiempo_transcurrido + " Error TIMEOUT WS Sentinel");
            // Any RemoteException is reported with this string, not only a timeout, and the
            // exception never reaches the caller.
            mensajeRpta = "91000 - TIME OUT";
			objError.printStackTrace();
		}
		catch (MalformedURLException objError){
			// This can only come from the new URL built in the try block, when the combined
			// address is not a valid URL.
			mensajeRpta = "81000 - URL defectuoso";
			objError.printStackTrace();
		}

		return mensajeRpta;
	}

    /**
     * Applies the same 35 s limit both as the JAX-RPC property and on the Axis stub.
     */
    public static void setTimeOutWS(WSSentinelSoap11BindingStub objBinding){
        // A partir de estas dos instrucciones se habilita el Time Out de 35 segundos
        // Milliseconds: 35000 is 35 s.
        int intTiempoEspera = 35000;
        objBinding._setProperty("axis.connection.timeout", new Integer(intTiempoEspera));
        objBinding.setTimeout(intTiempoEspera);
    }
}
