/*
 * Service-layer entry for default values: it passes the call straight to the DAO inside a
 * read-only Spring transaction.
 */
package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DefaultValueDataServiceImpl implements DefaultValueDataService {

    private final DefaultValueDao defaultValueDao;

    DefaultValueDataServiceImpl(final DefaultValueDao defaultValueDao) {
        this.defaultValueDao = defaultValueDao;
    }

    /**
     * The read-only transaction spans the DAO's single query and adds no logic of its own.
     */
    @Transactional(readOnly = true)
    @Override
    public List<DefaultValue> getDefaultValueList() {
        return defaultValueDao.getDefaultValueList();
    }

}
