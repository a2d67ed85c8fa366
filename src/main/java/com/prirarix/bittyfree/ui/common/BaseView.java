package com.prirarix.bittyfree.ui.common;

/**
 * View component in MVP
 * @param <T> a presenter
 */
public interface BaseView<T> {
}
