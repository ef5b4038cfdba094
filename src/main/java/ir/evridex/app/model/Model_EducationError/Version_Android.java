package ir.evridex.app.model.Model_EducationError;

/** An Android version of a phone brand (parent = the Brand's id) with its alarm-setting help text. */
public class Version_Android {
	private String id;
	private String name;
	private String parent;
	private String text;

	public
	Version_Android (String id , String name , String parent , String text) {
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.text = text;
	}

	public
	String getId () {
		return id;
	}

	public
	String getName () {
		return name;
	}

	public
	String getParent () {
		return parent;
	}

	public
	String getText () {
		return text;
	}
}
