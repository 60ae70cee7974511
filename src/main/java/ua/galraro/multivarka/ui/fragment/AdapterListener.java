/*
 * Callback through which a list adapter reports the id of a tapped item.
 */
package ua.galraro.multivarka.ui.fragment;

public interface AdapterListener {
    public void clickView(int id);
}
