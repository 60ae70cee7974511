package ua.galraro.multivarka.ui.fragment;

/**
 * Implemented by the host activity; each screen sets the toolbar title through it when it starts,
 * and whether the share item shows.
 */
public interface FragmentClickListener {
    void setTitle(String title, boolean share);
}
