package app.core;

public interface FunctionWithArity extends KFunction {
   /**
    * Returns how many parameters the function takes.
    */
   int getArity();
}
