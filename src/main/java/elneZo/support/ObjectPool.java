package elneZo.support;

import java.util.Stack;

/**
 * An ObjectPool class for pooling and reusing of objects.
 * Manager for set of reusable objects. 
 */
public abstract class ObjectPool<T>
{
	private Stack<T> locked = new Stack<T>();					// list of objects that are in use 
	private Stack<T> unlocked = new Stack<T>();					// list of objects that are available
	
	protected abstract T create();
	
	/**
	 * Provides an object isntance for use.
	 * If previously used objects are available in the reusable objects container,
	 * an object instance is taken out. 
	 * If not, a new object instance is created using the create method implemented in a subclass.
	 */
	public T checkOut()
	{
		// Objects are reused last-in, first-out.
		if(!unlocked.isEmpty())
		{
			T object = unlocked.pop();
			locked.push(object);
			return object;
		}
		else
		{
			T object = create();
			locked.push(object);
			return object;
		}
	}
	
	/**
	 * Frees up an object instance once it goes out of scope.
	 * The object instance is placed in the reusable objects container 
	 * for use by other objects.
	 */
	public void checkIn(T t)
	{
		// An object that is not in locked is still added to unlocked. Checking the same object in
		// twice puts it there twice.
		locked.remove(t);
		unlocked.push(t);
	}
	
	/**
	 * Returns the number of object instances that are currently in use.
	 */
	public int lockedSize()
	{
		return locked.size();
	}
	
	/**
	 * Returns the number of object instances that are available for reuse.
	 */
	public int unlockedSize()
	{
		return unlocked.size();
	}
	
	/**
	 * Clears instances of objects that are in use and 
	 * those that are available for reuse.
	 */
	public void clear()
	{
		// References are only dropped, not disposed. Later checkOut calls create new objects.
		locked.clear();
		unlocked.clear();
	}

}
