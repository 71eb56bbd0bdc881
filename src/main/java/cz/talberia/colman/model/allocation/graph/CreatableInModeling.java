package cz.talberia.colman.model.allocation.graph;

/**
 * An entity that can be created in a modeling; its creation time identifies it there.
 */
public interface CreatableInModeling {

	/**
	 * @return creation time in the modeling, in milliseconds, or null
	 */
	Long getCreTime();
}
