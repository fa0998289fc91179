/*
 * Tests a URI resolver against a node laid out as a temporary folder: its file: URI is the node
 * address, subfolders are endpoints and the files in them are content. setUp registers that
 * address both as a known node and as the current one, then selects the orders endpoint. The tests
 * cover XSLT use, repeated and missing hrefs, endpoint switching and refusal without a proper
 * address.
 */
package com.fenlalin.easiergov.services.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class EasyESBURIResolverTest {

    /**
     * The rule makes a fresh folder for each test and deletes it afterwards, so files written or
     * deleted in one test don't reach another.
     */
    @Rule
    public TemporaryFolder node = new TemporaryFolder();

    private String address;

    private EasyESBURIResolver resolver;

    @Before
    public void setUp() throws Exception {
        File endpoint = node.newFolder("orders");
        Files.writeString(new File(endpoint, "common.xsl").toPath(),
                "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
                + "<xsl:template name='greet'>hi </xsl:template></xsl:stylesheet>");
        Files.writeString(new File(endpoint, "data.xml").toPath(), "<data>hello</data>");
        address = node.getRoot().toURI().toString();

        resolver = new EasyESBURIResolver();
        // Both calls are needed: the last test shows that a resolver missing either one refuses
        // every href.
        resolver.addEsbNodeAddress(address);
        resolver.setAddress(address);
        resolver.setEndpoint("orders");
    }

    @Test
    public void transformImportsAndReadsDocumentsFromTheNode() throws Exception {
        String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
                + "<xsl:import href='common.xsl'/><xsl:output omit-xml-declaration='yes'/>"
                + "<xsl:template match='/'><out><xsl:call-template name='greet'/>"
                + "<xsl:value-of select=\"document('data.xml')/data\"/></out></xsl:template></xsl:stylesheet>";
        TransformerFactory factory = TransformerFactory.newInstance();
        // The factory's resolver serves xsl:import while the stylesheet compiles, and the
        // transformer's resolver serves document() while it runs, so both are set.
        factory.setURIResolver(resolver);
        Transformer transformer = factory.newTransformer(new StreamSource(new StringReader(xsl)));
        transformer.setURIResolver(resolver);

        StringWriter out = new StringWriter();
        transformer.transform(new StreamSource(new StringReader("<in/>")), new StreamResult(out));
        // Traced: greet writes "hi " and document('data.xml') adds "hello" from the orders folder,
        // while omit-xml-declaration keeps a declaration out of the compared string.
        assertEquals("<out>hi hello</out>", out.toString());
    }

    @Test
    public void resolvedHrefComesFromTheCacheAndMissingOneThrows() throws Exception {
        assertNotNull(resolver.resolve("data.xml", null));
        // Once the file is gone, a second success can only come from what the first resolve kept.
        new File(node.getRoot(), "orders/data.xml").delete();
        assertNotNull(resolver.resolve("data.xml", null));
        assertRefused(resolver, "missing.xml");

        Files.writeString(new File(node.newFolder("billing"), "data.xml").toPath(), "<data>bill</data>");
        resolver.setEndpoint("billing");
        // After the endpoint switch the same href must give the billing copy, not the orders
        // content read before.
        DOMSource billing = (DOMSource) resolver.resolve("data.xml", null);
        assertEquals("bill", ((Document) billing.getNode()).getDocumentElement().getTextContent());
    }

    @Test
    public void noAddressOrUnknownNodeIsRefused() throws Exception {
        EasyESBURIResolver noAddress = new EasyESBURIResolver();
        noAddress.addEsbNodeAddress(address);
        noAddress.setEndpoint("orders");
        assertRefused(noAddress, "data.xml");

        EasyESBURIResolver unknownNode = new EasyESBURIResolver();
        unknownNode.setAddress(address);
        unknownNode.setEndpoint("orders");
        assertRefused(unknownNode, "data.xml");
    }

    /**
     * Passes only when resolve throws a TransformerException whose message starts with the refusal
     * text and the href; returning normally fails the test.
     */
    private static void assertRefused(EasyESBURIResolver r, String href) {
        try {
            r.resolve(href, null);
            fail("resolved " + href);
        } catch (TransformerException e) {
            assertTrue(e.getMessage().startsWith("Impossible to get: " + href));
        }
    }
}
