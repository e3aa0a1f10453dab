package com.mingle.sticker;

/** Binding mapper of the sticker module: like the widgets module, it has no data-bound layouts. */
public class DataBinderMapperImpl extends com.mingle.global.DataBinderMapperImpl {
}
