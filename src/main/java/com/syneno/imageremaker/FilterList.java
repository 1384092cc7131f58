/*
 * Plain holder for a public list of ColorLevelsFilter items. The list is null until something
 * assigns it.
 */
package com.syneno.imageremaker;

import java.util.List;

class FilterList {
    public List<ColorLevelsFilter> filters;
}
