/*
 * Builds a new executor instance by reflection on each create call. It uses either the public
 * no-argument constructor or a public one-argument constructor fed the same fixed value every
 * time.
 */
package oracle.cloudlogic.javaservice.common.clibase.provider;

import java.lang.reflect.Constructor;

import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;

public class CliExecutorProvider<T extends CliExecutor> {

	public  CliExecutorProvider(Class<T> clazz) {		
		this.clazz = clazz;
	}
	
	private Class<T> clazz=null;
	private Class[] argTypes=null;
	private Object[] argValues=null;
	
	public CliExecutorProvider(Class<T> clazz,Class argType,Object obj){
		this(clazz);
		argTypes=new Class[1];
		argTypes[0]=argType;
		
		argValues=new Object[1];
		argValues[0]=obj;		
		
	}

	/**
	 * The argument type is the runtime class of obj, so the target constructor must declare
	 * exactly that class. A null obj throws NullPointerException.
	 */
	public CliExecutorProvider(Class<T> clazz,Object obj){
		this(clazz,obj.getClass(),obj);
		
	}
	public T create(){
		Constructor<T> con;
		try {
			con = clazz.getConstructor(argTypes);
			
			return  con.newInstance(argValues);
			
		} catch (Throwable e) {
			// Any reflection failure is wrapped, so callers see only an unchecked exception.
			throw new RuntimeException("Unable to create CliExecutor:", e);
		}
		
		
	}
	
	/**
	 * return the class of the executor 
	 * @return
	 */
	public Class<T> getExecClass(){
		return clazz;
	}
	
}
