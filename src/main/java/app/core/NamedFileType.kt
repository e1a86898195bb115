package app.core

interface NamedFileType : DisplayNamed
