package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import java.util.List;

/**
 * Public entry point for reading the default values effective today.
 */
public interface DefaultValueDataService {

    /**
     * Returns default value list
     *
     * @return Return default value list.
     */
    List<DefaultValue> getDefaultValueList();
}
