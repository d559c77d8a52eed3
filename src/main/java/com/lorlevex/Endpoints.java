package com.lorlevex;

/**
 * Addresses of the ad server. The system property "lorlevex.server" (for example
 * http://127.0.0.1:8089) points all of them at one other server, such as a test server; without
 * it each keeps its own host.
 */
public final class Endpoints {

	/**
	 * Read once when the class loads. Setting the property later leaves every address as it was.
	 */
	private static final String SERVER = System.getProperty("lorlevex.server");

	/** Campaign counts, posted to with the app key. */
	public static final String INFO_URL = base("https://api.sdk-files.example") + "/info";
	/** The inbox page; formatted with the app key and "&test=1" or "". */
	public static final String INBOX_URL = base("https://api.sdk-files.example") + "/inbox?app_key=%s%s";
	/** Events, posted to by EventTask. */
	public static final String EVENT_URL = base("https://api.sdk-files.example") + "/event";
	/** Popup settings, posted to by InitTask. */
	public static final String INIT_URL = base("https://api.sdk-files.example") + "/init";
	/** The icon archive that ImageCache unpacks. */
	public static final String ICONS_URL = base("https://cdn.sdk-files.example") + "/SDKFiles/android_icons_1.2.zip";
	/** The language file that LanguageDownloader parses. */
	public static final String LANGS_URL = base("https://files.example") + "/langs.txt";

	private Endpoints() {
	}

	private static String base(String host) {
		return SERVER != null ? SERVER : host;
	}
}
