/*
 * Stand-in for EasyCommons' DOMUtil (the maker's code, not available here):
 * only the members that EasierGov and the stand-in admin client call.
 */
package com.sellefen.easycommons.research.util.dom;

import javax.xml.parsers.DocumentBuilderFactory;

public class DOMUtil {

    private static final DOMUtil INSTANCE = new DOMUtil();

    private final DocumentBuilderFactory documentBuilderFactory;

    private DOMUtil() {
        documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
    }

    public static DOMUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return a namespace-aware factory
     */
    public DocumentBuilderFactory getDocumentBuilderFactory() {
        return documentBuilderFactory;
    }
}
