package com.zaldebex.skinfree.recyclerview;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the skins list. The list never changes after setup, so the default animations
 * are enough.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
