package com.fenlalin.easiergov.services.resolver;

import com.sellefen.easycommons.research.util.dom.DOMUtil;
import com.sellefen.elnodex.management.AdminManagementClient;

import cysafen.elnodex.fenlalin.com.management.model.datatype._1.EJaxbResourceIdentifier;

import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContent;
import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContentResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EasyESB URIResolver implementation
 * 
 */
public class EasyESBURIResolver implements URIResolver {
    
    /** Logger */
    private static Logger log = Logger.getLogger(EasyESBURIResolver.class.getName());
    
    /** Address of the node holding the resource */
    private String addressResourceEndpoint;
    
    /** Endpoint */
    private String endpoint;
    
    /** List of the addresses of the nodes */
    private List<String> esbNodeAddress = Collections.synchronizedList(new ArrayList<String>());
    
    /** EasyESb admin client */
    private AdminManagementClient client = null;
    
    /** Cache with all the get request already done */
    private Map<String, List<LinkEndpointAndSource>> sourceCache = Collections.synchronizedMap(new HashMap<String, List<LinkEndpointAndSource>>());
    
    /** 
     * (non-Javadoc)
     * @see javax.xml.transform.URIResolver#resolve(java.lang.String, java.lang.String)
     */
    public Source resolve(String href, String base) throws TransformerException {
        // source variable
        Source s = null;
        // Request variable
        String importLocation = href;
        
        // Fetches only when the node address is set and registered. A null address, an unknown
        // node or any failed step ends in the exception below.
        try {
            
            // Check if the address of the node is not nul
            if (addressResourceEndpoint != null) {
                // Is the source are in the cache ?
                s = findImportLocationInCache(addressResourceEndpoint, importLocation);
                // Cache hit: a source already fetched for this node, href and current endpoint is
                // returned without contacting the node again.
                if(s == null) {
                    // The node is known ?
                    if (addressIsKnown(addressResourceEndpoint)) {
                        // Creation of the request
                        GetAdditionalContent payload = new GetAdditionalContent();
                        payload.setId(importLocation);

                        // Creation of the identifier of the resource
                        EJaxbResourceIdentifier rid = new EJaxbResourceIdentifier();
                        rid.setId(endpoint);
                        // Matches the name returned by EndpointResourceType.getTypeName().
                        rid.setResourceType("endpoint");
                        payload.setResourceIdentifier(rid);

                        // Execute the request
                        client = new AdminManagementClient(addressResourceEndpoint);
                        GetAdditionalContentResponse response = client.getAdditionalContent(payload);
                        
                        // Build the source and result
                        Document doc = DOMUtil.getInstance().getDocumentBuilderFactory().newDocumentBuilder().newDocument();
                        // The reply must be an Element, and a deep copy of it becomes the root of
                        // a fresh document. Any other type raises ClassCastException, which the
                        // catch turns into a TransformerException.
                        doc.appendChild(doc.importNode((Element) response.getAny(), true));
                        s = new DOMSource(doc);
                        
                        // Add the result in the cache
                        List<LinkEndpointAndSource> rs = sourceCache.get(addressResourceEndpoint);
                        // On the first fetch for this node, start its list. The put below stores
                        // it, and simply stores an existing list again.
                        if (rs == null) {
                            rs = new ArrayList<LinkEndpointAndSource>();
                        }
                        // Entries are kept per node and told apart by href and endpoint, so one
                        // href can be cached for several endpoints.
                        rs.add(new LinkEndpointAndSource(importLocation, endpoint, s));
                        sourceCache.put(addressResourceEndpoint, rs);
                    }
                }
            }
            
            if(s == null) {
                throw new TransformerException("Impossible to get: " + importLocation + " on endpoint :" + endpoint + " on node : " +
                        addressResourceEndpoint);
            }
        } catch (Throwable e) {
            // Every failure, including the null-source exception thrown above, is logged and
            // rethrown as a new TransformerException with the same message. The original exception
            // is only printed.
            log.warning("Impossible to get: " + importLocation + " on endpoint :" + endpoint + " on node : " +
                    addressResourceEndpoint);
            e.printStackTrace();
            throw new TransformerException("Impossible to get: " + importLocation + " on endpoint :" + endpoint + " on node : " +
                    addressResourceEndpoint);
        }
        return s;
    }
    
    /**
     * Method to find in each source in the cache a location which is the same that importLocation, for the current endpoint
     * @param addressNode
     * @param importLocation
     * @return result
     */
    private Source findImportLocationInCache(String addressNode, String importLocation) {
        // Default value
        Source s = null;
        // Get the link for the node
        List<LinkEndpointAndSource> links = sourceCache.get(addressNode);
        
        if (links != null) {
            // Look for the good one in all the links for the addressN
            for (LinkEndpointAndSource link : links) {
                // Objects.equals lets a null endpoint match an entry cached with a null endpoint.
                if (link.getImportLocation().equals(importLocation) && Objects.equals(link.getEndpoint(), endpoint)) {
                    // Found !
                    s = link.getSource();
                    break;
                }
            }
        }
        
        return s;
    }
    
    /**
     * Method to look if it's an known address
     * @param address
     * @return boolean
     */
    private boolean addressIsKnown(String address) {
        boolean res = false;
        // Exact, case-sensitive match. With no registered addresses, nothing is ever fetched.
        for (String nodes : esbNodeAddress) {
            if (nodes.equals(address)) {
                res = true;
                break;
            }
        }
        return res;
    }
    
    /**
     * 
     * @return address of the the node where the resolver tries to get location
     */
    public String getAddress() {
        return addressResourceEndpoint;
    }

    /**
     * Set the address of the the node where we have to find the location
     * @param address
     */
    public void setAddress(String address) {
        // Changing the address switches which cache list is consulted. Entries cached under
        // earlier addresses are kept.
        this.addressResourceEndpoint = address;
    }
    
    /**
     * Ardd a node addresse to the list of the known address
     * @param node
     */
    public void addEsbNodeAddress (String node) {
        esbNodeAddress.add(node);
    }
    
    /**
     * 
     * @return the endpoint 
     */
    public String getEndpoint() {
        return endpoint;
    }
    
    /**
     * Set the endpoint
     * @param endpoint
     */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    
    /**
     * Cache entry tying one href and endpoint to the source fetched for them.
     */
    class LinkEndpointAndSource {
        
        private String endpoint;
        
        private String importLocation;
        
        private Source source;
        
        /**
         * Constructor
         * @param importLocation
         * @param endpoint
         * @param source
         */
        public LinkEndpointAndSource(String importLocation, String endpoint, Source source) {
            super();
            this.endpoint = endpoint;
            this.source = source;
            this.importLocation = importLocation;
        }
        
        public String getEndpoint() {
            return endpoint;
        }
        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }
        public Source getSource() {
            return source;
        }
        public void setSource(Source source) {
            this.source = source;
        }

        public String getImportLocation() {
            return importLocation;
        }

        public void setImportLocation(String importLocation) {
            this.importLocation = importLocation;
        }
    }
}
