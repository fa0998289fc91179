/*
 * Stand-in for EasyESB's admin GetAdditionalContentResponse (the maker's code, not available here):
 * only the members that EasierGov and the stand-in admin client call.
 */
package elnodex.fenlalin.com.data.management.admin._1;

public class GetAdditionalContentResponse {

    /** The org.w3c.dom.Element of the content */
    private Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object any) {
        this.any = any;
    }
}
