/*
 * Stand-in for EasyESB's AdminManagementClient (the maker's code, not available here).
 * The real client calls the node's admin web service; this one takes the node to be
 * whatever its address names through java.net.URL (a file: folder, or a server on
 * localhost) and reads the additional content at <address>/<resource id>/<content id>.
 */
package com.sellefen.elnodex.management;

import com.sellefen.easycommons.research.util.dom.DOMUtil;

import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContent;
import elnodex.fenlalin.com.data.management.admin._1.GetAdditionalContentResponse;

import java.io.InputStream;
import java.net.URL;

import org.w3c.dom.Document;

public class AdminManagementClient {

    private final String address;

    public AdminManagementClient(String address) {
        this.address = address;
    }

    /**
     * @return the document element of the content; throws when the node doesn't have it
     */
    public GetAdditionalContentResponse getAdditionalContent(GetAdditionalContent request) throws Exception {
        URL url = new URL(address + "/" + request.getResourceIdentifier().getId() + "/" + request.getId());
        Document doc;
        try (InputStream in = url.openStream()) {
            doc = DOMUtil.getInstance().getDocumentBuilderFactory().newDocumentBuilder().parse(in);
        }
        GetAdditionalContentResponse response = new GetAdditionalContentResponse();
        response.setAny(doc.getDocumentElement());
        return response;
    }
}
