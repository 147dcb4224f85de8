/*
 * Holds dialog texts and an enabled flag that starts true.
 */
package app.ads;

public final class SettingsData {

    public boolean enabled = true;
    public String title;
    public String message;
    public String label;
}
