package com.obtevo.common.base;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service层 接口
 *
 * @param <T>
 */
@Service
public interface IService<T> {

	/**
	 * 查询全部结果，不推荐使用
	 *
	 * @return
	 */
	List<T> selectAll();

	/**
	 * 根据主键获取
	 *
	 * @param key
	 * @return
	 */
	T selectByKey(Object key);

	/**
	 * 根据主键删除
	 * @param key
	 * @return
	 * @throws Exception 
	 */
	int delete(Object key) throws Exception;

	/**
	 * 动态更新表信息，Model中的属性为null将不会被更新
	 *
	 * @param target
	 * @return影响的行数
	 */
	int updateNotNull(T target) throws Exception;

	/**
	 * 新增，不忽略null值
	 *
	 * @param target
	 * @return 影响的行数
	 */
	int save(T target) throws Exception;

	/**
	 * 通用Example查询<br />
	 * 使用方法：<br />
	 * //用户查询
	 * Example example = new Example(SysUser.class);<br />
	 * //设置条件
	 * sample.createCriteria().add("id", "10").add("name", "张三");<br />
	 * //使用
	 * service.selectByExample(example);
	 *
	 * @param example
	 * @return 符合条件的数据
	 */
	List<T> selectByExample(Object example);

	/**
	 * 不建议使用这种方式，同时更新所有的属性，不论是否为null。
	 * 更新所有属性
	 * @param model
	 * @return
	 */
	int updateAll(T model) throws Exception;
	
	
	int batchDelete(List<String> ids, String property,Class<T> clazz)  throws Exception;


}
