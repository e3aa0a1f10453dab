package com.mingle.inbox;

/** Binding mapper of the inbox module: like the widgets module, it has no data-bound layouts. */
public class DataBinderMapperImpl extends com.mingle.global.DataBinderMapperImpl {
}
