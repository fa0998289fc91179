/*
 * Stand-in for EasyESB's admin GetAdditionalContent request (the maker's code, not available here):
 * only the members that EasierGov and the stand-in admin client call.
 */
package elnodex.fenlalin.com.data.management.admin._1;

import cysafen.elnodex.fenlalin.com.management.model.datatype._1.EJaxbResourceIdentifier;

public class GetAdditionalContent {

    /** Id of the additional content asked for */
    private String id;

    private EJaxbResourceIdentifier resourceIdentifier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EJaxbResourceIdentifier getResourceIdentifier() {
        return resourceIdentifier;
    }

    public void setResourceIdentifier(EJaxbResourceIdentifier resourceIdentifier) {
        this.resourceIdentifier = resourceIdentifier;
    }
}
