package com.renleria.tntclub.base.repository;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * Keeps objects on disk with Paper, in the default book or a named one. A missing key reads as
 * null or as the given default.
 */
public abstract class BasePersistWorker {

    private static Book book(String bookName) {
        return bookName == null ? Paper.book() : Paper.book(bookName);
    }

    protected <T> T get(String key) {
        return book(null).read(key);
    }

    protected <T> T get(String key, String bookName) {
        return book(bookName).read(key);
    }

    protected <T> T get(String key, T defaultValue) {
        return book(null).read(key, defaultValue);
    }

    protected <T> T get(String key, T defaultValue, String bookName) {
        return book(bookName).read(key, defaultValue);
    }

    protected void put(String key, Object value) {
        book(null).write(key, value);
    }

    protected void put(String key, Object value, String bookName) {
        book(bookName).write(key, value);
    }

    protected void delete(String key) {
        book(null).delete(key);
    }

    protected void delete(String key, String bookName) {
        book(bookName).delete(key);
    }
}
