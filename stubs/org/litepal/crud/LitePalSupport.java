package org.litepal.crud;

/**
 * Stand-in for LitePal (not served): the base class of its persisted entities. Nothing calls its members.
 */
public class LitePalSupport {
}
