package sdk.core.login.model;

/**
 * A notice the server sends after login: title, text, a link and the button's word.
 */
public class NoticeData {
    public String title;
    public String type;
    public String html;
    public String url;
    public String buttonText;
}
