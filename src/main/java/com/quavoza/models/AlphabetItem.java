package com.quavoza.models;

/**
 * One letter of the fast scroller's alphabet: the letter and the list position of its first item.
 */
public class AlphabetItem {
    public int position;
    public String word;
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
