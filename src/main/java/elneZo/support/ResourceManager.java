package elneZo.support;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A ResourceManager class for loading and storing commonly used resources.
 * This class allows for reusing of such resources. 
 * This class handles Libgdx Texture and BitmapFont resources.
 * 
 * To use call ResourceManager.getInstance() and then 
 * getTexture(String filename) or getFont(int index)
 * methods.
 */
public class ResourceManager
{
	private static ResourceManager instance;
	
	private Map<String, Texture> textures;
	private List<BitmapFont> fonts;

	/**
	 * Constructor method. Sets up the textures container and the fonts container.
	 */
	private ResourceManager()
	{
		textures = new HashMap<String, Texture>();
		fonts = new ArrayList<BitmapFont>();
	}
	
	/**
	 * Returns a reference to the ResourceManager object.
	 * Call this method in order to use the ResourceManager methods.
	 */
	public static ResourceManager getInstance()
	{
		// The single instance is created on first use.
		if(instance == null)
		{
			instance = new ResourceManager();
		}
		return instance;
	}
	
	/**
	 * Returns a reference to a Texture object extracted from the textures container.
	 * If the texture is not in the container, then it is created and placed in 
	 * the container. The reference is then returned. 
	 * @param filename Path to resource
	 */
	public Texture getTexture(String filename)
	{
		// The cache is keyed by the exact filename string, so two spellings of one path load two
		// textures.
		Texture texture = textures.get(filename);
		if(texture == null)
		{
			texture = new Texture(filename);
			textures.put(filename, texture);
		}
		return texture;
	}
	
	/**
	 * Adds a BitmapFont to the fonts container.
	 */
	public void addFont(BitmapFont font)
	{
		fonts.add(font);
	}
	
	/**
	 * Returns a reference to a BitmapFont extracted from the fonts container.
	 * @param index Position of the font in the fonts container
	 */
	public BitmapFont getFont(int index)
	{
		// Indices follow the order of addFont calls. An index out of range throws
		// IndexOutOfBoundsException.
		return fonts.get(index);
	}
	
	/**
	 * Iterates through the textures and fonts containers and calls dispose to free up memory.
	 * Clears both containers.
	 */
	public void dispose()
	{
		// Each entry is removed as it is disposed, so a later getTexture loads the file again
		// rather than returning a disposed texture.
		Iterator<Map.Entry<String, Texture>> textIt = textures.entrySet().iterator();
		while(textIt.hasNext())
		{
			textIt.next().getValue().dispose();
			textIt.remove();
		}
		textures.clear();
		
		// Fonts are removed once disposed, so indices from earlier addFont calls no longer hold.
		Iterator<BitmapFont> fontIt = fonts.listIterator();
		while(fontIt.hasNext())
		{
			fontIt.next().dispose();
			fontIt.remove();
		}
		
		
	}

}
