import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders and the files whose extension, without the dot and ignoring case, is one of
 * those given.
 */
public class SimpleFileFilter extends FileFilter
{
	private String[] extensions;
	private String description;

	public SimpleFileFilter(String[] exts, String descr)
	{
		extensions = exts;
		description = descr;
	}

	public boolean accept(File f)
	{
		if (f.isDirectory()) return true;
		String name = f.getName().toLowerCase();
		for (int i = 0; i < extensions.length; i++)
		{
			if (name.endsWith("." + extensions[i].toLowerCase())) return true;
		}
		return false;
	}

	public String getDescription()
	{
		return description;
	}
}
