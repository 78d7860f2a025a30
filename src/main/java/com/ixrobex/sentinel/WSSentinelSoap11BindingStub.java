/*
 * Sends the consultaSentinel request as SOAP 1.1 through Apache Axis. The static block describes
 * the operation once: a single string parameter named parametros in the sentinel namespace, and a
 * string result. Each call then builds a new Call, copies the stub's cached settings onto it,
 * attaches that description and invokes it. The constructor only stores the address and the
 * service in fields inherited from Stub, which every later call reads.
 */
package com.ixrobex.sentinel;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis client stub of the SOAP 1.1 port: one document/literal wrapped call per consultaSentinel.
 * Each call takes the stub's current address, timeout, port name and properties.
 */
public class WSSentinelSoap11BindingStub extends Stub implements WSSentinelPortType {

    private static final String NS = "http://sentinel.ixrobex.com";
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

    /**
     * Shared by every instance of this stub and filled once by the static block below, before any
     * call can use it.
     */
    private static final OperationDesc OPER = new OperationDesc();

    static {
        OPER.setName("consultaSentinel");
        // The arguments are: IN mode, xsd:string on the wire mapped to String, and the two false
        // flags, which keep the parameter out of the SOAP header for both request and response.
        OPER.addParameter(new ParameterDesc(new QName(NS, "parametros"), ParameterDesc.IN, XSD_STRING, String.class, false, false));
        OPER.setReturnType(XSD_STRING);
        OPER.setReturnClass(String.class);
        // Axis takes the call's result from the response element with this qualified name, return
        // in the sentinel namespace.
        OPER.setReturnQName(new QName(NS, "return"));
        // Wrapped literal: the body holds one consultaSentinel element that wraps the parametros
        // element, with no SOAP encoding rules.
        OPER.setStyle(Style.WRAPPED);
        OPER.setUse(Use.LITERAL);
    }

    public WSSentinelSoap11BindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    public String consultaSentinel(String parametros) throws RemoteException {
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Properties set on the stub are copied onto every new Call. The cast means each key
            // must be a String, or the call fails with ClassCastException.
            for (Iterator keys = super.cachedProperties.keySet().iterator(); keys.hasNext();) {
                String key = (String) keys.next();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            _call.setOperation(OPER);
            _call.setUseSOAPAction(true);
            _call.setSOAPActionURI("urn:consultaSentinel");
            // A null encoding style matches the literal use above, so no encodingStyle attribute
            // is sent.
            _call.setEncodingStyle(null);
            // Together with the next line, this sends elements without xsi:type attributes and
            // writes values inline instead of as multi-ref hrefs.
            _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            _call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
            // This qualified name becomes the wrapper element of the request body.
            _call.setOperationName(new QName(NS, "consultaSentinel"));
            // A SOAP fault or an HTTP error surfaces here as an AxisFault, which is a
            // RemoteException. The tests rely on this when the endpoint is wrong.
            return (String) _call.invoke(new Object[] {parametros});
        }
        catch (javax.xml.rpc.ServiceException e) {
            // Only _createCall throws ServiceException, and it is wrapped so that the method keeps
            // the RemoteException signature of the port interface.
            throw AxisFault.makeFault(e);
        }
    }
}
