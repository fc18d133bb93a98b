package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import java.util.List;

/**
 * Package-private, so callers outside this package go through DefaultValueDataService.
 */
interface DefaultValueDao {

    /**
     * Returns default value list
     *
     * @return Return default value list.
     */
    List<DefaultValue> getDefaultValueList();
}
