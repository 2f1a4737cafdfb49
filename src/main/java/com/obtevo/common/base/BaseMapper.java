package com.obtevo.common.base;

import com.obtevo.common.model.Pagination;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.common.MySqlMapper;

/**
 * 与Mybaits结合，自定义Mapper 如果接口含有太多不常用接口，可以在在此接口中定义所需方法
 *
 * @param <T>
 */
public interface BaseMapper<T> extends Mapper<T>, MySqlMapper<T> {
	
	
	/**
	 * 根据id 获取对象
	 * @param id
	 * @return
	 */
	public Map<String, Object> selectById(@Param(value = "id")  Object id);
	
	/**
	 * 获取对象
	 * @param id
	 * @return
	 */
	public <T> T selectModelById(@Param(value = "id") Object id);
	
	
	/**
	 * 查询 通过map
	 * @return
	 */
	public Map<String, Object> selectByMap(Map<String, Object> paraMap);
	
	/**
	 * 获取对象
	 * @return
	 */
	public <T> T selectModelByMap(Map<String, Object> paraMap);
	
	
	/**
	 * 查出List
	 * 
	 * @return
	 */
	public List<Map<String, Object>> selectListByMap(Map<String, Object> paraMap);
	/**
	 * 
	 * 查出List 分页
	 * 
	 * @return
	 */
	public Pagination<Map<String, Object>> selectPageByMap(Map<String, Object> paraMap);
	
	
	/**
	 * 查出List
	 * 
	 * @return
	 */
	public <T> List<T> selectModelListByMap(Map<String, Object> paraMap);
	/**
	 * 
	 * 查出List 分页
	 * 
	 * @return
	 */
	public <T> Pagination<T> selectModelPageByMap(Map<String, Object> paraMap);
	
	
	
	/**
	 * 动态保存
	 */
	public int insertByMap(Map<String, Object> paraMap);
	
	/**
	 * 动态保存
	 */
	public <T> int insertByModel(T model);
	
	/**
	 * 根据条件更新
	 * @param paraMap
	 * @return
	 */
	public int updateByMap(Map<String, Object> paraMap);
	
	
	
	/**
	 * 根据id更新
	 * @param model
	 * @return
	 */
	public int updateById(Object model);
	
	/**
	 * 根据id
	 * @param id
	 * @return
	 */
	public int deleteById(@Param(value = "id")Object id);
	/**
	 * 根据参数
	 * @param paraMap
	 * @return
	 */
	public int deleteByMap(Map<String, Object> paraMap);
	
	/**
	 * 批量操作，只限于id 在同一张表
	 * @param paraList
	 * @return
	 */
	public int batchInsertByList(List<Map<String, Object>> paraList);
	public int batchUpdateByList(List<Map<String, Object>> paraList);
	public int bacthDeleteByList(List<Map<String, Object>> paraList);
	
	
}
