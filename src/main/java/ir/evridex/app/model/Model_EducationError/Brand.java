/*
 * Holds a brand's id, name and latin text. The only constructor sets all three together, and each
 * can be replaced later through its setter.
 */
package ir.evridex.app.model.Model_EducationError;

public class Brand {
	private String id;
	private String name;
	private String latin;

	/**
	 * Arguments are stored as given, with no null or blank checks. There is no no-argument
	 * constructor.
	 */
	public
	Brand (String id , String name , String latin) {
		this.id = id;
		this.name = name;
		this.latin = latin;
	}

	public
	String getId () {
		return id;
	}

	public
	String getLatin () {
		return latin;
	}

	public
	String getName () {
		return name;
	}

	public
	void setId (String id) {
		this.id = id;
	}

	public
	void setLatin (String latin) {
		this.latin = latin;
	}

	public
	void setName (String name) {
		this.name = name;
	}
}
