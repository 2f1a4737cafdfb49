/*
 * Generic service that forwards each IService call to an autowired tk.mybatis Mapper<T>, so a
 * mapper bean for the subclass's entity type must exist. Reads go through the primary key, example
 * criteria or a full select. Writes either insert, update every column, or update only non-null
 * fields.
 */
package com.obtevo.common.base;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.entity.Example;

/**
 * Service层 通用实现
 *
 * @param <T>
 */
public abstract class BaseService<T> implements IService<T> {

	@Autowired
	protected Mapper<T> mapper;

	@Override
	public List<T> selectAll() {
		return mapper.selectAll();
	}

	@Override
	public T selectByKey(Object key) {
		return mapper.selectByPrimaryKey(key);
	}

	@Override
	public int delete(Object key) throws Exception {
		return mapper.deleteByPrimaryKey(key);
	}

	@Override
	public int updateNotNull(T target) throws Exception {
		// Only non-null fields of target are written, unlike updateAll, which writes every column
		// including nulls.
		return mapper.updateByPrimaryKeySelective(target);
	}

	@Override
	public int save(T target) throws Exception {
		return mapper.insert(target);
	}

	@Override
	public List<T> selectByExample(Object example) {
		return mapper.selectByExample(example);
	}

	@Override
	public int updateAll(T model) throws Exception {
		return mapper.updateByPrimaryKey(model);
	}

	@Override
	public int batchDelete(List<String> ids, String property, Class<T> clazz) throws Exception {
		// Builds one IN condition on the entity field named by property, so a single statement
		// deletes every row whose value is among ids; the return value is the deleted row count.
		Example example = new Example(clazz);
		example.createCriteria().andIn(property, ids);
		return mapper.deleteByExample(example);
	}
}
