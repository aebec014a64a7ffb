/*
 * Has one abstract method, so a lambda can implement it.
 */
package color.transfer;

/**
 * A colour transfer function: maps one component value to another.
 */
public interface TransferFunction {
   double apply(double value);
}
