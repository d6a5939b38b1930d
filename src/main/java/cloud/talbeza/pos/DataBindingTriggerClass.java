package cloud.talbeza.pos;

/**
 * Only used to make sure the Data Binding Library
 * generates the BR class which has property mappings.
 */
public class DataBindingTriggerClass {
}
